package usecase;

import androidx.lifecycle.s_2;

/**
 * Stores the given handle, whatever the variant, and does not check it for null.
 */
public final class RegisterStateUseCase {
  public final s_2 savedStateHandle;

  public RegisterStateUseCase(
      s_2 savedStateHandle,
      int variant
  ) {
    if (variant != 1) {
      this.savedStateHandle = savedStateHandle;
      return;
    }
    this.savedStateHandle = savedStateHandle;
  }
}
