/*
 * Pairs a Timeline with its list of UI items as one value, compared and hashed by both.
 */
package app.timeline2;

import com.torronor.majica.domain.model.timeline.Timeline;

import java.util.List;
import java.util.Objects;

public final class TimelineUiState {
    public final Timeline timeline;
    public final List<TimelineUiItem> items;

    public TimelineUiState(Timeline timeline, List<? extends TimelineUiItem> items) {
        this.timeline = timeline;
        // Unchecked cast of the caller's list. The list is stored by reference, so later changes
        // to it show through this state.
        this.items = (List<TimelineUiItem>) items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimelineUiState)) {
            return false;
        }
        TimelineUiState other = (TimelineUiState) o;
        if (!Objects.equals(timeline, other.timeline)) {
            return false;
        }
        // List equality compares elements pairwise in order, so the same items in a different
        // order make two states unequal.
        if (!Objects.equals(items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // timeline may be null here, but items must not be, because its hash is taken directly.
        int result = (timeline == null ? 0 : timeline.hashCode()) * 31;
        return items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TimelineUiState(timeline=" + timeline + ", items=" + items + ")";
    }
}
