/*
 * Defines the actions the coupon list can issue, each an immutable value class implementing the
 * CouponAction marker interface. They carry the ids, list position or coupon data a handler needs.
 * Each class provides value equality, a hash code and readable toString output, so actions can be
 * compared, deduplicated or logged. Kotlin's Intrinsics.areEqual does the null-aware field
 * comparisons, and hash codes combine fields with the usual multiply-by-31 scheme.
 */
package app.coupon3;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.features.home.tabcoupon.list.CouponUI;

import java.util.List;

public interface CouponAction {

    /**
     * Hold request holding a coupon id and store id, either of which may be null, plus the list
     * row it came from.
     */
    public static final class Hold implements CouponAction {
        public final String couponId;
        public final Integer serialStoreId;
        public final int position;

        public Hold(String str, Integer num, int i) {
            this.couponId = str;
            this.serialStoreId = num;
            this.position = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Hold)) {
                return false;
            }
            Hold hold = (Hold) obj;
            return Intrinsics.areEqual(this.couponId, hold.couponId) && Intrinsics.areEqual(this.serialStoreId, hold.serialStoreId) && this.position == hold.position;
        }

        @Override
        public final int hashCode() {
            int i = 0;
            String str = this.couponId;
            // Null fields count as 0. Example: couponId null, serialStoreId 5 and position 1 give
            // hash 0, then (0 + 5) * 31 + 1 = 156.
            int hash = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.serialStoreId;
            if (num != null) {
                i = num.hashCode();
            }
            return Integer.hashCode(this.position) + ((hash + i) * 31);
        }

        @Override
        public final String toString() {
            String str = this.couponId;
            Integer num = this.serialStoreId;
            int i = this.position;

            StringBuilder sb = new StringBuilder();
            sb.append("Hold(couponId=");
            sb.append(str);
            sb.append(", serialStoreId=");
            sb.append(num);
            sb.append(", position=");
            sb.append(i);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * Like Hold but with an extra reversedId; all four fields take part in equality and hashing.
     */
    public static final class UnHold implements CouponAction {
        public final String couponId;
        public final String reversedId;
        public final Integer serialStoreId;
        public final int position;

        public UnHold(String couponId, String reversedId, Integer serialStoreId, int position) {
            this.couponId = couponId;
            this.reversedId = reversedId;
            this.serialStoreId = serialStoreId;
            this.position = position;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnHold)) {
                return false;
            }
            UnHold unHold = (UnHold) obj;
            return Intrinsics.areEqual(this.couponId, unHold.couponId) && Intrinsics.areEqual(this.reversedId, unHold.reversedId) && Intrinsics.areEqual(this.serialStoreId, unHold.serialStoreId) && this.position == unHold.position;
        }

        @Override
        public final int hashCode() {
            String id = this.couponId;
            int hash = (id == null ? 0 : id.hashCode()) * 31;
            String str = this.reversedId;
            Integer num = this.serialStoreId;
            // Fields fold in the order couponId, reversedId, serialStoreId, position; with all
            // three references null and position 4, every step stays 0 and the result is 4.
            int hash2 = ((num != null ? num.hashCode() : 0) + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31;
            return Integer.hashCode(this.position) + hash2;
        }

        @Override
        public final String toString() {
            String str = this.couponId;
            String reversed = this.reversedId;
            Integer num = this.serialStoreId;
            int i = this.position;
            StringBuilder sb = new StringBuilder();
            sb.append("UnHold(couponId=");
            sb.append(str);
            sb.append(", reversedId=");
            sb.append(reversed);
            sb.append(", serialStoreId=");
            sb.append(num);
            sb.append(", position=");
            sb.append(i);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * Load request for one store. The only constructor fixes isRefresh to false, so two instances
     * are equal exactly when their serialStoreId values match.
     */
    public static final class LoadCouponAction implements CouponAction {
        public final int serialStoreId;
        public final boolean isRefresh;

        public LoadCouponAction(int serialStoreId) {
            this.serialStoreId = serialStoreId;

            isRefresh = false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadCouponAction)) {
                return false;
            }
            LoadCouponAction loadCouponAction = (LoadCouponAction) obj;
            return this.serialStoreId == loadCouponAction.serialStoreId && this.isRefresh == loadCouponAction.isRefresh;
        }

        @Override
        public final int hashCode() {
            // Example: serialStoreId 3 gives 3 * 31 = 93, and 1 would be added only when isRefresh
            // is true.
            int hash = Integer.hashCode(this.serialStoreId) * 31;

            return (isRefresh ? 1 : 0) + hash;
        }

        @Override
        public final String toString() {
            return "LoadCouponAction(serialStoreId=" + this.serialStoreId + ", isRefresh=" + this.isRefresh + ")";
        }
    }

    /**
     * Wraps a replacement list of coupon item data; equality and hashing follow the list's own,
     * and a null list hashes to 0.
     */
    public static final class UpdateCouponItem implements CouponAction {
        public final List<CouponInfoItemData> items;

        public UpdateCouponItem(List<CouponInfoItemData> items) {
            this.items = items;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCouponItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.items, ((UpdateCouponItem) obj).items);
        }

        @Override
        public final int hashCode() {
            List<CouponInfoItemData> list = this.items;
            return list == null ? 0 : list.hashCode();
        }

        @Override
        public final String toString() {
            // The helper receives the prefix, the list and the closing parenthesis to build the
            // text.
            return TextHelpers.concatStringListString("UpdateCouponItem(item=", this.items, ")");
        }
    }

    /**
     * Carries one CouponUI to apply locally. The constructor rejects null through Kotlin's
     * parameter check, which lets hashCode call coupon.hashCode without a null test.
     */
    public static final class UpdateLocalData implements CouponAction {
        public final CouponUI coupon;

        public UpdateLocalData(CouponUI coupon) {
            Intrinsics.checkNotNullParameter(coupon, "coupon");
            this.coupon = coupon;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateLocalData)) {
                return false;
            }
            return Intrinsics.areEqual(this.coupon, ((UpdateLocalData) obj).coupon);
        }

        @Override
        public final int hashCode() {
            return this.coupon.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateLocalData(coupon=" + this.coupon + ")";
        }
    }

    /**
     * Requests the detail for one CouponUI; as in UpdateLocalData, null is rejected at
     * construction and hashing delegates to the coupon.
     */
    public static final class GetCouponDetail implements CouponAction {
        public final CouponUI coupons;

        public GetCouponDetail(CouponUI coupons) {
            Intrinsics.checkNotNullParameter(coupons, "coupons");
            this.coupons = coupons;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetCouponDetail)) {
                return false;
            }
            return Intrinsics.areEqual(this.coupons, ((GetCouponDetail) obj).coupons);
        }

        @Override
        public final int hashCode() {
            return this.coupons.hashCode();
        }

        @Override
        public final String toString() {
            return "GetCouponDetail(coupons=" + this.coupons + ")";
        }
    }

    /**
     * Signal with no fields. Every instance equals every other, so hashCode returns the constant 0
     * to stay consistent with equals.
     */
    public static final class NeedUpdateCurrentCoupon implements CouponAction {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The coupon detail is always null, so any two instances are equal.
            return obj instanceof NeedUpdateCurrentCoupon;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "NeedUpdateCurrentCoupon(couponDetail=null)";
        }
    }
}
