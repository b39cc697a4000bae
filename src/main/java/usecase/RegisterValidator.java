/*
 * Holds the registration repository and rejects null at construction, with an error naming
 * registerRepository.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

import repository.RegisterRepository;

public final class RegisterValidator {

  public final RegisterRepository registerRepository;

  public RegisterValidator(RegisterRepository registerRepository) {
    Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
