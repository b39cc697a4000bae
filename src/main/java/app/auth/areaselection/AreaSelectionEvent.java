/*
 * Defines the events the area selection view model receives: switching the shown area, submitting
 * a list of prefecture ids, clearing the selection, dismissing, and toggling one prefecture item.
 * Events that carry data compare and hash by that data, so two events built from equal payloads
 * are interchangeable. ClearSelection and Dismiss carry nothing and are reached through their
 * shared INSTANCE.
 */
package app.auth.areaselection;

import com.torronor.majica.domain.model.Area;
import com.torronor.majica.features.auth.area.PrefectureUiItem;

import app.util.TextHelpers;

import java.util.List;

/**
 * Events dispatched to the area selection view model.
 */
public interface AreaSelectionEvent {

    final class AreaChanged implements AreaSelectionEvent {
        public final Area area;

        public AreaChanged(Area area) {
            this.area = area;
        }

        public boolean equals(Object obj) {
            // Compares areas by reference (==), not equals, so two AreaChanged events are equal
            // only when they hold the very same Area object.
            return this == obj ? true : (obj instanceof AreaChanged ? this.area == ((AreaChanged)obj).area : false);
        }

        public int hashCode() {
            // Dereferences area, so an event built with a null area throws NullPointerException
            // when hashed.
            return this.area.hashCode();
        }

        public String toString() {
            return "AreaChanged(area=" + this.area + ")";
        }
    }

    final class AreaSelected implements AreaSelectionEvent {
        public final List<Integer> prefIds;

        public AreaSelected(List<Integer> prefIds) {
            this.prefIds = prefIds;
        }

        public boolean equals(Object obj) {
            // areEqual is a null-safe equals, so two events holding null lists compare equal,
            // while hashCode below still throws on a null list.
            return this == obj ? true : (obj instanceof AreaSelected ? kotlin.jvm.internal.Intrinsics.areEqual(this.prefIds, ((AreaSelected)obj).prefIds) : false);
        }

        public int hashCode() {
            return this.prefIds.hashCode();
        }

        public String toString() {
            return TextHelpers.concatStringListString("AreaSelected(prefId=", this.prefIds, ")");
        }
    }

    final class ClearSelection implements AreaSelectionEvent {
        /**
         * No equals is overridden, so comparisons fall back to identity; dispatch this shared
         * instance rather than new ones so that equality holds.
         */
        public static final ClearSelection INSTANCE = new ClearSelection();
    }

    final class Dismiss implements AreaSelectionEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    final class TogglePrefectureSelection implements AreaSelectionEvent {
        public final PrefectureUiItem prefectureUiItem;

        public TogglePrefectureSelection(PrefectureUiItem prefectureUiItem) {
            this.prefectureUiItem = prefectureUiItem;
        }

        public boolean equals(Object obj) {
            return this == obj ? true : (obj instanceof TogglePrefectureSelection ? kotlin.jvm.internal.Intrinsics.areEqual(this.prefectureUiItem, ((TogglePrefectureSelection)obj).prefectureUiItem) : false);
        }

        public int hashCode() {
            return this.prefectureUiItem.hashCode();
        }

        public String toString() {
            return "TogglePrefectureSelection(prefectureUiItem=" + this.prefectureUiItem + ")";
        }
    }
}
