package usecase;

import androidx.lifecycle.s_2;

/**
 * Stores the given handle as is, and a null handle is accepted.
 */
public final class SavedStateUseCase {

    public final s_2 savedStateHandle;

    public SavedStateUseCase(s_2 savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
