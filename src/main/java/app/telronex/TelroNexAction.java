/*
 * Three action types for the TelroNex flow: load filter data for given args, a stateless reset, or
 * an update carrying one sort/category submenu item. GetFilterData and UpdateFilters compare and
 * hash by their single field. ResetFilters overrides neither equals nor hashCode, so two
 * ResetFilters objects are equal only when they are the same object, which the shared instance
 * provides.
 */
package app.telronex;

import com.torronor.majica.features.home.tabcoupon.filter.FilterItem;
import com.torronor.majica.navigator.args.TelroNexArgs;

import java.util.Objects;

public interface TelroNexAction {

    public static final class GetFilterData implements TelroNexAction {
        public final TelroNexArgs args;

        public GetFilterData(TelroNexArgs telroNexArgs) {
            this.args = telroNexArgs;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetFilterData)) {
                return false;
            }
            GetFilterData getFilterData = (GetFilterData) obj;
            // Objects.equals also treats two null args as equal.
            return Objects.equals(this.args, getFilterData.args);
        }

        public int hashCode() {
            return this.args.hashCode();
        }

        public String toString() {
            return "GetFilterData(args=" + this.args + ')';
        }
    }

    public static final class ResetFilters implements TelroNexAction {
        /**
         * Single shared instance; comparisons with it rely on identity.
         */
        public static final ResetFilters instance = new ResetFilters();

        public ResetFilters() {
        }
    }

    public static final class UpdateFilters implements TelroNexAction {
        public final FilterItem.SortCategorySubmenu item;

        public UpdateFilters(FilterItem.SortCategorySubmenu sortCategorySubmenu) {
            this.item = sortCategorySubmenu;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateFilters)) {
                return false;
            }
            UpdateFilters updateFilters = (UpdateFilters) obj;
            // Equality rests on FilterItem.SortCategorySubmenu's own equals.
            return Objects.equals(this.item, updateFilters.item);
        }

        public int hashCode() {
            // The hash comes straight from item, consistent with equals above.
            return this.item.hashCode();
        }

        public String toString() {
            return "UpdateFilters(item=" + this.item + ')';
        }
    }
}
