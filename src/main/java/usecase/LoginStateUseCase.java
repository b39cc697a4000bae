/*
 * Holds a SavedStateHandle; the variant argument picks a branch, but every value stores the same
 * handle and nothing else.
 */
package usecase;

import androidx.lifecycle.SavedStateHandle;

public final class LoginStateUseCase {
  public final SavedStateHandle savedStateHandle;

  public LoginStateUseCase(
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
