package usecase;

import app.charge.Checks;

import repository.RegisterRepository;

/**
 * Keeps the register repository. The constructor rejects a null repository.
 */
public final class RegisterPhoneUseCase {
  public final RegisterRepository registerRepository;

  public RegisterPhoneUseCase(
      RegisterRepository registerRepository
  ) {
    Checks.checkParameterNotNull(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
