/*
 * Holds the given SavedStateHandle in a final field, with no null check.
 */
package usecase;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateUseCase {

    public final SavedStateHandle savedStateHandle;

    public SavedStateUseCase(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
