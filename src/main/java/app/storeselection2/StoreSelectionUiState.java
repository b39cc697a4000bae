/*
 * Holds an immutable snapshot of the store selection screen: loading and visibility flags, the
 * store and business group lists, a sorted store list, two optional map coordinates and their
 * type. Changes are made by building a new instance through copy or copy$default, which re-check
 * the non-null fields and pass every value to the constructor. Value equality and hashing cover
 * all nine fields, so two snapshots with the same contents compare equal. Initial is the starting
 * value, built once in the static block.
 */
package app.storeselection2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.domain2.model.BusinessGroup;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StoreSelectionUiState {
    public static final Companion Companion = new Companion();
    public static final StoreSelectionUiState Initial;
    public final boolean isExpandedStore;
    public final boolean isLoading;
    public final boolean isMapVisible;
    public final LatLng currentLatLng;
    public final LatLng latLng;
    public final LatLngType latLngType;
    public final List<BusinessGroup> businessGroups;
    public final List<Store> stores;
    public final List<Store> sortedStores;

    /**
     * Throws an exception if stores, businessGroups, sortedStores or latLngType is null, before
     * any field is set; currentLatLng and latLng are the only fields allowed to be null.
     */
    public StoreSelectionUiState(
            boolean isLoading, List<Store> stores, List<BusinessGroup> businessGroups, List<Store> sortedStores,
            LatLng currentLatLng, LatLng latLng, LatLngType latLngType, boolean isMapVisible, boolean isExpandedStore
    ) {
        Intrinsics.checkNotNullParameter(stores, "stores");
        Intrinsics.checkNotNullParameter(businessGroups, "businessGroups");
        Intrinsics.checkNotNullParameter(sortedStores, "sortedStores");
        Intrinsics.checkNotNullParameter(latLngType, "latLngType");
        this.isLoading = isLoading;
        this.stores = stores;
        this.businessGroups = businessGroups;
        this.sortedStores = sortedStores;
        this.currentLatLng = currentLatLng;
        this.latLng = latLng;
        this.latLngType = latLngType;
        this.isMapVisible = isMapVisible;
        this.isExpandedStore = isExpandedStore;
    }

    // Each set bit in the mask keeps the given state's value instead of the argument.
    public static StoreSelectionUiState copy$default(
            StoreSelectionUiState state, boolean isLoading, List<Store> stores, List<BusinessGroup> businessGroups,
            List<Store> sortedStores, LatLng currentLatLng, LatLng latLng,
            LatLngType latLngType, boolean isMapVisible, boolean isExpandedStore, int mask
    ) {
        // Bits follow the copy parameter order, from 1 for isLoading up to 0x100 for
        // isExpandedStore. For example, mask 0x1FE keeps every field but isLoading, so only the
        // loading flag takes the argument; mask 0x1FF yields a copy equal to state.
        return state.copy((mask & 1) != 0 ? state.isLoading : isLoading, (mask & 2) != 0 ? state.stores : stores,
                (mask & 4) != 0 ? state.businessGroups : businessGroups, (mask & 8) != 0 ? state.sortedStores : sortedStores,
                (mask & 0x10) != 0 ? state.currentLatLng : currentLatLng, (mask & 0x20) != 0 ? state.latLng : latLng,
                (mask & 0x40) != 0 ? state.latLngType : latLngType, (mask & 0x80) != 0 ? state.isMapVisible : isMapVisible,
                (mask & 0x100) != 0 ? state.isExpandedStore : isExpandedStore);
    }

    /**
     * Repeats the constructor's null checks and returns a new instance; the receiver's final
     * fields are never changed.
     */
    public final StoreSelectionUiState copy(
            boolean isLoading, List<Store> stores, List<BusinessGroup> businessGroups, List<Store> sortedStores,
            LatLng currentLatLng, LatLng latLng, LatLngType latLngType, boolean isMapVisible, boolean isExpandedStore
    ) {
        Intrinsics.checkNotNullParameter(stores, "stores");
        Intrinsics.checkNotNullParameter(businessGroups, "businessGroups");
        Intrinsics.checkNotNullParameter(sortedStores, "sortedStores");
        Intrinsics.checkNotNullParameter(latLngType, "latLngType");
        return new StoreSelectionUiState(isLoading, stores, businessGroups, sortedStores, currentLatLng, latLng,
                latLngType, isMapVisible, isExpandedStore);
    }

    /**
     * Compares in constructor parameter order and returns at the first mismatch; the lists use
     * their own equals, so lists with equal elements in the same order match, while latLngType is
     * compared by reference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreSelectionUiState)) {
            return false;
        }
        StoreSelectionUiState other = (StoreSelectionUiState) o;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stores, other.stores)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessGroups, other.businessGroups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortedStores, other.sortedStores)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLatLng, other.currentLatLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latLng, other.latLng)) {
            return false;
        }
        if (this.latLngType != other.latLngType) {
            return false;
        }
        if (this.isMapVisible != other.isMapVisible) {
            return false;
        }
        return this.isExpandedStore == other.isExpandedStore;
    }

    /**
     * Folds the same nine fields in constructor order with the multiplier 31; a null coordinate
     * counts as 0 and each boolean as 1 or 0, so equal states hash alike.
     */
    @Override
    public final int hashCode() {
        int i = this.isLoading ? 1 : 0;
        return ((((this.latLngType.hashCode() + (((this.latLng == null ? 0 : this.latLng.hashCode()) + (((this.currentLatLng == null ? 0 : this.currentLatLng.hashCode()) + (((i * 31 + this.stores.hashCode()) * 31 + this.businessGroups.hashCode()) * 31 + this.sortedStores.hashCode()) * 31) * 31)) * 31)) * 31) + (this.isMapVisible ? 1 : 0)) * 31) + (this.isExpandedStore ? 1 : 0);
    }

    /**
     * For Initial this gives StoreSelectionUiState(isLoading=false, stores=[], businessGroups=[],
     * sortedStores=[], currentLatLng=null, ...).
     */
    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        List<Store> stores = this.stores;
        List<BusinessGroup> businessGroups = this.businessGroups;
        List<Store> sortedStores = this.sortedStores;
        LatLng currentLatLng = this.currentLatLng;
        LatLng latLng = this.latLng;
        LatLngType latLngType = this.latLngType;
        boolean isMapVisible = this.isMapVisible;
        boolean isExpandedStore = this.isExpandedStore;
        StringBuilder sb = new StringBuilder("StoreSelectionUiState(isLoading=");
        sb.append(isLoading);
        sb.append(", stores=");
        sb.append(stores);
        sb.append(", businessGroups=");
        sb.append(businessGroups);
        sb.append(", sortedStores=");
        sb.append(sortedStores);
        sb.append(", currentLatLng=");
        sb.append(currentLatLng);
        sb.append(", latLng=");
        sb.append(latLng);
        sb.append(", latLngType=");
        sb.append(latLngType);
        sb.append(", isMapVisible=");
        sb.append(isMapVisible);
        sb.append(", isExpandedStore=");
        return sb.append(isExpandedStore).append(")").toString();
    }

    static {
        // One shared empty list instance serves all three list fields.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts not loading, with no coordinates, type NONE, and both isMapVisible and
        // isExpandedStore set to true.
        Initial = new StoreSelectionUiState(false, emptyList, emptyList, emptyList, null, null, LatLngType.NONE, true, true);
    }

    /**
     * Has no members and only backs the static Companion field.
     */
    public static final class Companion {
    }
}
