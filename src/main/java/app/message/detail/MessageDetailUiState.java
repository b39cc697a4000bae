/*
 * Immutable UI state for the message detail screen, holding only a loading flag, with value
 * equality, hashing and a text form.
 */
package app.message.detail;

public final class MessageDetailUiState {
    public final boolean isLoading;

    public MessageDetailUiState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0; the following branch leaves 1 unchanged, so only two hash
        // values can occur.
        int result = this.isLoading ? 1 : 0;
        if (result != 0) {
            result = 1;
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageDetailUiState)) {
            return false;
        } else {
            MessageDetailUiState otherState = (MessageDetailUiState) other;
            return this.isLoading == otherState.isLoading;
        }
    }

    @Override
    public final String toString() {
        return "MessageDetailUiState(isLoading=" + this.isLoading + ")";
    }
}
