/*
 * Holds a coupon id, a store number and a favorite flag as an immutable value with equality and
 * hashing over all three fields.
 */
package app.coupon;

import kotlin.jvm.internal.Intrinsics;

public final class CouponEntity {

    public final String couponId;
    public final int serialStoreId;
    public final boolean isFavorite;

    public CouponEntity(String couponId, int serialStoreId, boolean isFavorite) {
        // A null couponId is rejected at construction, so equals, hashCode and toString always see
        // a value.
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        this.couponId = couponId;
        this.serialStoreId = serialStoreId;
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof app.coupon.CouponEntity)) return false;
        app.coupon.CouponEntity couponEntity = (app.coupon.CouponEntity) o;
        if (!Intrinsics.areEqual(this.couponId, couponEntity.couponId)) return false;
        if (this.serialStoreId != couponEntity.serialStoreId) return false;
        if (this.isFavorite != couponEntity.isFavorite) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields as (hash(couponId) * 31 + serialStoreId) * 31 + favorite; e.g. id hash
        // 10, store 5, favorite true gives (310 + 5) * 31 + 1 = 9766.
        int hash = this.couponId.hashCode() * 31;
        hash = (Integer.hashCode(this.serialStoreId) + hash) * 31;
        int favoriteInt = this.isFavorite ? 1 : 0;
        return hash + favoriteInt;
    }

    @Override
    public String toString() {
        return "CouponEntity(couponId=" + this.couponId + ", serialStoreId=" + this.serialStoreId + ", isFavorite=" + this.isFavorite + ")";
    }
}
