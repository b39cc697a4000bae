/*
 * Actions for a store list, each a small value type. ToggleStoreItem, SetMaxOptions and
 * GetStoresInformation compare by their single field. ReloadStores is a shared singleton with
 * identity equality. Equal actions give equal hash codes, so they can be deduplicated or looked up
 * in sets.
 */
package app.store.ui;

import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem;
import com.torronor.majica.features.auth.store.follow.StoreInformationUi;

public interface StoreAction {
    final class ToggleStoreItem implements StoreAction {
        public final BusinessGroupStoreItem.StoreItem item;

        public ToggleStoreItem(BusinessGroupStoreItem.StoreItem item) {
            this.item = item;
        }

        /**
         * Equality goes by item only, through kotlin.jvm.internal.Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ToggleStoreItem && kotlin.jvm.internal.Intrinsics.areEqual(item, ((ToggleStoreItem) o).item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        @Override
        public String toString() {
            return "ToggleStoreItem(item=" + item + ")";
        }
    }
    final class ReloadStores implements StoreAction {
        /**
         * No equals override, so only this instance matches itself in comparisons.
         */
        public static final ReloadStores INSTANCE = new ReloadStores();
    }
    final class SetMaxOptions implements StoreAction {
        public final int max;

        public SetMaxOptions(int max) {
            this.max = max;
        }

        @Override
        public boolean equals(Object o) {
            // Two actions with the same max are equal. For example, SetMaxOptions(5) equals
            // another SetMaxOptions(5).
            return o instanceof SetMaxOptions && max == ((SetMaxOptions) o).max;
        }

        @Override
        public String toString() {
            return "SetMaxOptions(max=" + max + ")";
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so max 5 hashes to 5.
            return Integer.hashCode(max);
        }
    }
    final class GetStoresInformation implements StoreAction {
        /**
         * May be null. equals and hashCode both handle that case.
         */
        public final StoreInformationUi storeInformation;

        public GetStoresInformation(StoreInformationUi storeInformation) {
            this.storeInformation = storeInformation;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GetStoresInformation
                    && kotlin.jvm.internal.Intrinsics.areEqual(storeInformation, ((GetStoresInformation) o).storeInformation);
        }

        @Override
        public int hashCode() {
            // A null value hashes to 0, which matches equals treating two nulls as equal.
            return storeInformation == null ? 0 : storeInformation.hashCode();
        }

        @Override
        public String toString() {
            return "GetStoresInformation(storeInformation=" + storeInformation + ")";
        }
    }
}
