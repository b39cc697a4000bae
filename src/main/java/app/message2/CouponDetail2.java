/*
 * CouponDetail2 is an immutable Message naming one coupon by an optional store serial id and an
 * optional coupon id. equals compares both fields with null-safe checks, and hashCode mixes the
 * same two fields, so equal instances hash alike.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CouponDetail2 implements Message {
    public final Integer serialStoreId;
    public final String couponId;

    public CouponDetail2(Integer serialStoreId, String couponId) {
        this.serialStoreId = serialStoreId;
        this.couponId = couponId;
    }

    @NotNull
    @Override
    public String toString() {
        Integer serialStoreId = this.serialStoreId;
        String couponId = this.couponId;
        // Prints under the name CouponDetail, without the 2 suffix.
        return "CouponDetail(serialStoreId=" + serialStoreId + ", couponId=" + couponId + ')';
    }

    @Override
    public int hashCode() {
        int storeHash = this.serialStoreId == null ? 0 : this.serialStoreId.hashCode();
        // Computes storeHash*31 + couponHash, with 0 for each null; serialStoreId 2 and a null
        // couponId give 62.
        int partial = storeHash * 31;
        String couponId = this.couponId;
        int result = partial + (couponId != null ? couponId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CouponDetail2)) {
            return false;
        } else {
            CouponDetail2 that = (CouponDetail2)other;
            // The store id is compared first, and couponId is checked only when the store ids
            // match.
            if (!Intrinsics.areEqual(this.serialStoreId, that.serialStoreId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.couponId, that.couponId);
            }
        }
    }
}
