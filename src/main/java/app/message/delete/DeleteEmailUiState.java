/*
 * Immutable state of the email delete screen: the rows, how many are selected, and two loading
 * flags, compared by value over all four fields.
 */
package app.message.delete;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;


public final class DeleteEmailUiState {
    public static final Companion Companion = new Companion();
    /**
     * Starting state: no items, zero selected, not loading, and the progress bar shown.
     */
    public static final DeleteEmailUiState EMPTY = new DeleteEmailUiState(EmptyList.INSTANCE, 0, false, true);
    public final List<NewsDeleteItem> items;
    public final int emailSelectedCount;
    public final boolean isLoading;
    public final boolean showProgressBar;

    @Override
    public final int hashCode() {
        // Each boolean adds 1 or 0. For EMPTY the empty list hashes to 1, giving 31, then
        // (31+0)*31=961, then (961+0)*31=29791, then 29791+1=29792.
        int result = items.hashCode() * 31;
        int withCount = (result + Integer.hashCode(emailSelectedCount)) * 31;
        int loading = this.isLoading ? 1 : 0;
        int withLoading = (withCount + (loading != 0 ? 1 : loading)) * 31;
        int progress = this.showProgressBar ? 1 : 0;
        return withLoading + (progress == 0 ? progress : 1);
    }

    public DeleteEmailUiState(List<NewsDeleteItem> items, int emailSelectedCount, boolean isLoading, boolean showProgressBar) {
        // Null items are rejected here. The three other fields are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.emailSelectedCount = emailSelectedCount;
        this.isLoading = isLoading;
        this.showProgressBar = showProgressBar;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteEmailUiState)) {
            return false;
        }
        DeleteEmailUiState other = (DeleteEmailUiState) o;
        // List equality, so the same items in a different order make the states unequal.
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (emailSelectedCount != other.emailSelectedCount) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        // Fields are checked in declaration order and the first difference returns false.
        return showProgressBar == other.showProgressBar;
    }

    @Override
    public final String toString() {
        List items = this.items;
        int emailSelectedCount = this.emailSelectedCount;
        boolean isLoading = this.isLoading;
        boolean showProgressBar = this.showProgressBar;
        return "DeleteEmailUiState(items=" + items + ", emailSelectedCount=" + emailSelectedCount + ", isLoading=" + isLoading
                + ", showProgressBar=" + showProgressBar + ")";
    }

    public static final class Companion {}
}
