/*
 * Holds a SavedStateHandle; whatever the variant, both branches store the same handle and do
 * nothing else.
 */
package usecase;

import androidx.lifecycle.SavedStateHandle;

public final class RegisterStateUseCase {
  public final SavedStateHandle savedStateHandle;

  public RegisterStateUseCase(
      SavedStateHandle savedStateHandle,
      int variant
  ) {
    if (variant != 1) {
      this.savedStateHandle = savedStateHandle;
      return;
    }
    this.savedStateHandle = savedStateHandle;
  }
}
