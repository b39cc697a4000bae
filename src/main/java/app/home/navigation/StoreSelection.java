/*
 * Home direction value with an optional Store and an optional isFromCoupon flag. Equality and
 * hashing cover both fields, and Intrinsics.areEqual lets null match null.
 */
package app.home.navigation;

import com.torronor.majica.domain.model.Store;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSelection implements HomeDirections {
    public final Store store;
    public final Boolean isFromCoupon;

    /**
     * Both fields are null, so such instances equal each other and hash to 0.
     */
    public StoreSelection() {
        this(null, null);
    }

    public StoreSelection(Store store, Boolean isFromCoupon) {
        this.store = store;
        this.isFromCoupon = isFromCoupon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoreSelection)) {
            return false;
        } else {
            StoreSelection that = (StoreSelection)other;
            if ((!Intrinsics.areEqual(this.store, that.store))) {
                return false;
            } else {
                // The flag is compared only after the stores match. A null flag differs from
                // Boolean.FALSE.
                if ((!Intrinsics.areEqual(this.isFromCoupon, that.isFromCoupon))) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        Store currentStore = this.store;
        int result = 0;
        int storeHash = currentStore != null ? currentStore.hashCode() : 0;

        Boolean fromCoupon = this.isFromCoupon;
        if (fromCoupon != null) {
            result = fromCoupon.hashCode();
        }

        // Combines the hashes as store * 31 + flag, counting null as 0. A store hashing to 3 with
        // Boolean.TRUE (1231) gives 93 + 1231 = 1324.
        return storeHash * 31 + result;
    }

    @Override
    public final String toString() {
        return "StoreSelection(store=" + this.store + ", isFromCoupon=" + this.isFromCoupon + ")";
    }
}
