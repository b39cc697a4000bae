/*
 * Two possible outcomes of a store selection. Next carries the chosen store rows and the chosen
 * business group rows. Cancel carries nothing and is used through its single shared instance.
 */
package app.store.ui;

import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem;

import java.util.List;

public interface SelectionEvent {
    final class Next implements SelectionEvent {
        /**
         * Never null, because the constructor rejects null.
         */
        public final List<BusinessGroupStoreItem.StoreItem> selectedItems;
        public final List<BusinessGroupStoreItem.BusinessGroupItem> selectedBusinessGroup;

        /**
         * Both lists go to kotlin.jvm.internal.Intrinsics.checkNotNullParameter with their names before they are stored.
         */
        public Next(List<BusinessGroupStoreItem.StoreItem> selectedItems, List<BusinessGroupStoreItem.BusinessGroupItem> selectedBusinessGroup) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedBusinessGroup, "selectedBusinessGroup");
            this.selectedItems = selectedItems;
            this.selectedBusinessGroup = selectedBusinessGroup;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Next)) {
                return false;
            }
            Next other = (Next) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedItems, other.selectedItems)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedBusinessGroup, other.selectedBusinessGroup)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: list hash codes 3 and 5 give 3 * 31 + 5 = 98. Swapping the lists changes
            // the result, so the field order matters.
            int result = selectedItems.hashCode() * 31;
            return selectedBusinessGroup.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Next(selectedItems=" + selectedItems + ", selectedBusinessGroup=" + selectedBusinessGroup + ")";
        }
    }

    final class Cancel implements SelectionEvent {
        /**
         * Cancel does not override equals, so comparisons fall back to identity. Use INSTANCE
         * rather than creating new Cancel objects.
         */
        public static final Cancel INSTANCE = new Cancel();
    }
}
