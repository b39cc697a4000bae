package usecase;

import app.charge.Checks;

import repository.RegisterRepository;

/**
 * Keeps the register repository. The constructor rejects a null one.
 */
public final class RegisterValidator {

  public final RegisterRepository registerRepository;

  public RegisterValidator(RegisterRepository registerRepository) {
    Checks.checkParameterNotNull(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
