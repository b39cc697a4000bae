/*
 * Home direction value that holds one optional Store. equals and hashCode depend only on that
 * store: two null stores are equal, and a null store hashes to 0.
 */
package app.home.navigation;

import com.torronor.majica.domain.model.Store;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSelectionFromCoupon implements HomeDirections {
    public final Store store;

    public StoreSelectionFromCoupon(Store store) {
        this.store = store;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoreSelectionFromCoupon)) {
            return false;
        } else {
            StoreSelectionFromCoupon that = (StoreSelectionFromCoupon)other;
            if ((!Intrinsics.areEqual(this.store, that.store))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Store currentStore = this.store;
        int result = 0;
        if (currentStore != null) {
            result = currentStore.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        return "StoreSelectionFromCoupon(store=" + this.store + ")";
    }
}
