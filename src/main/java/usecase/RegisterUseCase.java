package usecase;

import app.charge.Checks;

import repository.RegisterRepository;

public final class RegisterUseCase {

  public final RegisterRepository registerRepository;

  public RegisterUseCase(RegisterRepository registerRepository) {
    Checks.checkParameterNotNull(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
