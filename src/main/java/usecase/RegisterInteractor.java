package usecase;

import app.charge.Checks;

import repository.RegisterRepository;

/**
 * Keeps the register repository. The constructor rejects a null one.
 */
public final class RegisterInteractor {
  public final RegisterRepository registerRepository;

  public RegisterInteractor(RegisterRepository registerRepository) {
    Checks.checkParameterNotNull(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
