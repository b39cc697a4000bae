/*
 * Holds the registration repository and rejects null when constructed, with an error naming
 * registerRepository.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

import repository.RegisterRepository;

public final class RegisterUseCase {

  public final RegisterRepository registerRepository;

  public RegisterUseCase(RegisterRepository registerRepository) {
    Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }
}
