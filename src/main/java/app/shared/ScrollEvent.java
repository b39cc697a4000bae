/*
 * Immutable record of a single RecyclerView scroll: the view and its horizontal and vertical
 * deltas, dx and dy. Equality and hashing cover all three fields, with the view compared by its
 * own equals.
 */
package app.shared;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollEvent {

    @NotNull
    public final RecyclerView view;
    public final int dx;
    public final int dy;

    public int hashCode() {
        int result = this.view.hashCode() * 31;
        // Combined in the usual 31-multiplier form, (view*31 + dx)*31 + dy. For example, a view
        // hash of 1 with dx 2 and dy 3 gives (31+2)*31+3 = 1026.
        result = (Integer.hashCode(this.dx) + result) * 31;
        return result + Integer.hashCode(this.dy);
    }

    @NotNull
    public String toString() {
        // The text form labels the record RecyclerViewScrollEvent, not ScrollEvent.
        return new StringBuilder()
                .append("RecyclerViewScrollEvent(view=").append(this.view)
                .append(", dx=").append(this.dx)
                .append(", dy=").append(this.dy).append(")").toString();
    }

    public ScrollEvent(@NotNull RecyclerView view, int dx, int dy) {
        // A null view is rejected before any field is set.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScrollEvent)) {
            return false;
        } else {
            ScrollEvent otherScrollEvent = (ScrollEvent) other;
            if (
                    !Intrinsics.areEqual(this.view, otherScrollEvent.view)
                    || this.dx != otherScrollEvent.dx
                    || this.dy != otherScrollEvent.dy
            ) {
                return false;
            }
            return true;
        }
    }
}
