/*
 * Immutable UI state for the offline error screen, holding only a loading flag and compared by
 * value.
 */
package offlineerror;


public final class OfflineErrorUiState {
    public final boolean isLoading;

    public OfflineErrorUiState(final boolean isLoading) {
        this.isLoading = isLoading;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "OfflineErrorUiState(isLoading=" + this.isLoading + ")";
    }

    @java.lang.Override()
    public int hashCode() {
        // There are two possible hashes, true gives 1 and false gives 0, consistent with equals
        // comparing the flag alone.
        return this.isLoading ? 1 : 0;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OfflineErrorUiState))
            return false;
        OfflineErrorUiState uiState = (OfflineErrorUiState) other;
        if (this.isLoading != uiState.isLoading)
            return false;
        return true;
    }
}
