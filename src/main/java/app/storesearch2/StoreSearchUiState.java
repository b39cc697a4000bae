/*
 * Immutable snapshot of the store search screen: a loading flag, two store lists, two nullable
 * positions, a LatLngType and two display flags. New states are made from old ones through copy or
 * copy$default, since all fields are final. The static initial value is the starting point: not
 * loading, empty lists, no positions, LatLngType.NONE, map visible and store expanded. equals,
 * hashCode and toString cover all eight fields, so two states with the same values compare equal.
 */
package app.storesearch2;

import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.map.LatLngType;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StoreSearchUiState {
    public static final Companion Companion = new Companion();
    public static final StoreSearchUiState initial;
    /**
     * This field is nullable, like latLng; the constructor checks only the two lists and
     * latLngType.
     */
    public final  LatLng currentLatLng;

    public final boolean isExpandedStore;

    public final  boolean isLoading;

    public final boolean isMapVisible;

    public final  LatLngType latLngType;

    public final  List<Store> sortedStores;

    public final  List<Store> stores;

    public final  LatLng latLng;

    static {
        // One shared EmptyList instance serves as both stores and sortedStores in the initial
        // state.
        List emptyList = EmptyList.INSTANCE;
        initial = new StoreSearchUiState(false, emptyList, emptyList, null, null, LatLngType.NONE, true, true);
    }

    public StoreSearchUiState(boolean isLoading, List<Store> stores, List<Store> sortedStores, LatLng currentLatLng, LatLng latLng, LatLngType latLngType, boolean isMapVisible, boolean isExpandedStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stores, "stores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedStores, "sortedStores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLngType, "latLngType");
        this.isLoading = isLoading;
        this.stores = stores;
        this.sortedStores = sortedStores;
        this.currentLatLng = currentLatLng;
        this.latLng = latLng;
        this.latLngType = latLngType;
        this.isMapVisible = isMapVisible;
        this.isExpandedStore = isExpandedStore;
    }

    /**
     * Each set bit in n means keep that field from copy and ignore the passed argument, from 0x1
     * for isLoading up to 0x80 for isExpandedStore, in constructor order. To change only
     * isLoading, pass n = 0xFE: 0xFE & 0x1 is 0, so b is used, while every other test is non-zero
     * and takes the old value. With n = 0, every argument is used as given.
     */
    public static  StoreSearchUiState copy$default(StoreSearchUiState copy, boolean b, List<Store> list, List<Store> list2, LatLng latLng, LatLng latLng2, LatLngType latLngType, boolean b2, boolean b3, int n) {
        if ((n & 0x1) != 0x0) {
            b = copy.isLoading;
        }
        if ((n & 0x2) != 0x0) {
            list = copy.stores;
        }
        if ((n & 0x4) != 0x0) {
            list2 = copy.sortedStores;
        }
        if ((n & 0x8) != 0x0) {
            latLng = copy.currentLatLng;
        }
        if ((n & 0x10) != 0x0) {
            latLng2 = copy.latLng;
        }
        if ((n & 0x20) != 0x0) {
            latLngType = copy.latLngType;
        }
        if ((n & 0x40) != 0x0) {
            b2 = copy.isMapVisible;
        }
        if ((n & 0x80) != 0x0) {
            b3 = copy.isExpandedStore;
        }
        return copy.copy(b, list, list2, latLng, latLng2, latLngType, b2, b3);
    }

    /**
     * Takes all eight fields in constructor order and passes the lists and latLngType to the same
     * kotlin.jvm.internal.Intrinsics.checkNotNullParameter calls as the constructor.
     */
    public final StoreSearchUiState copy(boolean b,  List<Store> list,  List<Store> list2,  LatLng latLng,  LatLng latLng2,  LatLngType latLngType, boolean b2, boolean b3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "stores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "sortedStores");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLngType, "latLngType");
        return new StoreSearchUiState(b, list, list2, latLng, latLng2, latLngType, b2, b3);
    }

    /**
     * Fields are tested in declaration order, and the first mismatch returns false. latLngType is
     * compared by reference; the rest use == or areEqual.
     */
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StoreSearchUiState) {
            final StoreSearchUiState storeSearchUiState = (StoreSearchUiState)obj;
            if (this.isLoading != storeSearchUiState.isLoading) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stores, storeSearchUiState.stores)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sortedStores, storeSearchUiState.sortedStores)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentLatLng, storeSearchUiState.currentLatLng)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latLng, storeSearchUiState.latLng)) {
                return false;
            }
            if (this.latLngType != storeSearchUiState.latLngType) {
                return false;
            }
            if (this.isMapVisible != storeSearchUiState.isMapVisible) {
                return false;
            }
            if (this.isExpandedStore != storeSearchUiState.isExpandedStore) {
                return false;
            }
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Each boolean counts as 1 or 0, a null position counts as 0, and each step multiplies the
     * running total by 31. For initial, isLoading false starts the sum at 0, the empty lists add 1
     * each, the null positions add 0, and the last two steps each add 1 for the true flags.
     */
    public int hashCode() {
        int isLoading = this.isLoading ? 1 : 0;
        int result = (isLoading != 0 ? 1 : isLoading) * 31;
        result = (result + this.stores.hashCode()) * 31;
        result = (result + this.sortedStores.hashCode()) * 31;
        result = (result + (this.currentLatLng == null ? 0 : this.currentLatLng.hashCode())) * 31;
        result = (result + (this.latLng != null ? this.latLng.hashCode() : 0)) * 31;
        result = (this.latLngType.hashCode() + result) * 31;
        int isMapVisible = this.isMapVisible ? 1 : 0;
        result = (result + (isMapVisible != 0 ? 1 : isMapVisible)) * 31;
        int isExpandedStore = this.isExpandedStore ? 1 : 0;
        return result + (isExpandedStore == 0 ? isExpandedStore : 1);
    }

    public String toString() {
        // Copying the fields to locals first does not change the output. Each value is appended
        // through its own toString, so the lists print their stores in order.
        boolean b = this.isLoading;
        final var storeStore = this.stores;
        final List listOfStores = this.sortedStores;
        final LatLng latLng1 = this.currentLatLng;
        final LatLng latLng2 = this.latLng;
        final LatLngType latLngType = this.latLngType;
        final boolean isMapVisible = this.isMapVisible;
        final boolean isExpandedStore = this.isExpandedStore;
        final StringBuilder sb = new StringBuilder("StoreSearchUiState(isLoading=");
        sb.append(b);
        sb.append(", stores=");
        sb.append(storeStore);
        sb.append(", sortedStores=");
        sb.append(listOfStores);
        sb.append(", currentLatLng=");
        sb.append(latLng1);
        sb.append(", latLng=");
        sb.append(latLng2);
        sb.append(", latLngType=");
        sb.append(latLngType);
        sb.append(", isMapVisible=");
        sb.append(isMapVisible);
        sb.append(", isExpandedStore=");
        sb.append(isExpandedStore);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion
    {
    }
}
