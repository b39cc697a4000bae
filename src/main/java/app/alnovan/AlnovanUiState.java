/*
 * Value class holding one render state of the Alnovan list, with structural equality so that
 * unchanged states compare equal.
 */
package app.alnovan;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo;

import java.util.List;

/**
 * Immutable snapshot of the Alnovan list: the loaded items, separate loading states for the first
 * and later pages, and the refresh flag.
 */
public final class AlnovanUiState {
    public final List<AlnovanMessageInfo> items;

    public final PaginationLoadingState firstPageLoadingState;

    public final PaginationLoadingState loadingState;

    public final boolean isRefreshing;

    public AlnovanUiState(List<AlnovanMessageInfo> items, PaginationLoadingState firstPageLoadingState, PaginationLoadingState loadingState, boolean isRefreshing) {
        super();
        // Only items is rejected when null, and it fails with the Kotlin null-parameter exception.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.firstPageLoadingState = firstPageLoadingState;
        this.loadingState = loadingState;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Builds a new state with the given items and refresh flag and carries over both loading
     * states from state. For example, copying with isRefreshing false after a refresh leaves
     * firstPageLoadingState and loadingState as they were.
     */
    public static AlnovanUiState copy( AlnovanUiState state, List items, boolean isRefreshing) {

        return new AlnovanUiState(items, state.firstPageLoadingState, state.loadingState, isRefreshing);
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AlnovanUiState)) {
            return false;
        } else {

            AlnovanUiState other = (AlnovanUiState)object;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so items
            // compare element by element, as List.equals does.
            return Intrinsics.areEqual(this.items, other.items) && Intrinsics.areEqual(this.firstPageLoadingState, other.firstPageLoadingState) && Intrinsics.areEqual(this.loadingState, other.loadingState) && this.isRefreshing == other.isRefreshing;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the same fields equals compares, in field order; in the
        // last step true adds 1 and false adds 0.
        int result = this.items.hashCode();

        result = result * 31 + this.firstPageLoadingState.hashCode();
        result = result * 31 + this.loadingState.hashCode();
        result = result * 31 + (this.isRefreshing ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {

        return "AlnovanUiState(items=" + this.items + ", firstPageLoadingState=" + this.firstPageLoadingState + ", loadingState=" + this.loadingState + ", isRefreshing=" + this.isRefreshing + ")";
    }
}
