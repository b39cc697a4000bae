/*
 * Defines the action objects that are passed to CouponListViewModel.dispatch;
 * CouponListRefreshListener sends LoadCouponAction and CouponListTouchListener sends
 * OnTouchAction. Each nested class keeps the inputs of one request in public final fields that are
 * set once by its constructor. Every class overrides equals, hashCode and toString so that it
 * works by value. equals first checks the exact class and then compares the fields one at a time,
 * using the null-safe kotlin.jvm.internal.Intrinsics.areEqual for references. Some constructors
 * reject null through checkNotNullParameter and the rest accept it; in those classes hashCode
 * either maps a null field to 0 or calls the field's hashCode directly.
 */
package app.scroll;

import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.features.home.tabcoupon.list.CouponUI;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public interface CouponListAction {
    /**
     * Wraps one CouponUI, and two actions are equal when CouponUI.equals says their values match.
     */
    public static final class GetCouponDetailAction implements CouponListAction {
        public final CouponUI coupons;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetCouponDetailAction)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coupons, ((GetCouponDetailAction) obj).coupons)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Throws NullPointerException if coupons is null. The constructor passes it through
            // kotlin.jvm.internal.Intrinsics.checkNotNullParameter first.
            return this.coupons.hashCode();
        }

        public final String toString() {
            return "GetCouponDetail(coupons=" + this.coupons + ")";
        }

        public GetCouponDetailAction(CouponUI couponUI) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponUI, "coupons");
            this.coupons = couponUI;
        }
    }

    /**
     * Asks for a coupon load for one store and genre, and all four fields take part in equality.
     */
    public static final class LoadCouponAction implements CouponListAction {
        public final String genre;
        public final boolean isFilter;
        public final boolean isRefresh;
        public final int serialStoreId;

        /**
         * Combines serialStoreId, genre, isRefresh and isFilter with a factor of 31, counting each
         * boolean as 1 or 0. For serialStoreId 5, a genre hashing to 2, isRefresh true and
         * isFilter false the result is ((5*31 + 2)*31 + 1)*31 + 0 = 150908. genre must not be
         * null, because its hashCode is called directly and the constructor does not check it.
         */
        public final int hashCode() {
            int hashCode = Integer.hashCode(this.serialStoreId) * 31;
            int genreHash = (hashCode + this.genre.hashCode()) * 31;
            int refreshHash = (genreHash + (this.isRefresh ? 1 : 0)) * 31;
            return refreshHash + (this.isFilter ? 1 : 0);
        }

        /**
         * Compares the int first, then genre with a null-safe check, then both flags, and returns
         * false at the first difference.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadCouponAction)) {
                return false;
            }
            LoadCouponAction loadCouponAction = (LoadCouponAction) obj;
            if (this.serialStoreId != loadCouponAction.serialStoreId) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.genre, loadCouponAction.genre)) {
                return false;
            }
            if (this.isRefresh != loadCouponAction.isRefresh) {
                return false;
            }
            if (this.isFilter != loadCouponAction.isFilter) {
                return false;
            }
            return true;
        }

        public final String toString() {
            return new StringBuilder("LoadCouponAction(serialStoreId=").append(this.serialStoreId).append(", genre=").append(this.genre).append(", isRefresh=")
                    .append(this.isRefresh).append(", isFilter=").append(this.isFilter).append(")").toString();
        }

        /**
         * CouponListRefreshListener passes isFilter true only for the tab codes notice and
         * discount, and it always supplies a non-null genre.
         */
        public LoadCouponAction(int serialStoreId, String genre, boolean isFilter) {
            this.serialStoreId = serialStoreId;
            this.genre = genre;
            // This field is not a constructor parameter and is fixed to true, so two instances
            // built here never differ in isRefresh even though equals and hashCode read it.
            this.isRefresh = true;
            this.isFilter = isFilter;
        }
    }

    /**
     * Uses the same store and genre keys as LoadCouponAction but has neither flag. Because equals
     * checks the exact final class first, an instance of this class never equals a
     * LoadCouponAction, even when the shared fields match.
     */
    public static final class LoadMoreCouponAction implements CouponListAction {
        public final String genre;
        public final int serialStoreId;

        /**
         * Calls genre.hashCode directly, so genre must not be null here. For serialStoreId 7 and a
         * genre hashing to h, the result is 217 + h.
         */
        public final int hashCode() {
            return (Integer.hashCode(this.serialStoreId) * 31) + this.genre.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadMoreCouponAction)) {
                return false;
            }
            LoadMoreCouponAction loadMoreCouponAction = (LoadMoreCouponAction) obj;
            if (this.serialStoreId != loadMoreCouponAction.serialStoreId) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.genre, loadMoreCouponAction.genre)) {
                return false;
            }
            return true;
        }

        public final String toString() {
            return "LoadMoreCouponAction(serialStoreId=" + this.serialStoreId + ", genre=" + this.genre + ")";
        }

        public LoadMoreCouponAction(int serialStoreId, String genre) {
            this.serialStoreId = serialStoreId;
            this.genre = genre;
        }
    }

    /**
     * Has no fields, so every instance equals every other one and all of them hash to 0. toString
     * still prints couponDetail=null.
     */
    public static final class NeedUpdateCurrentCouponAction implements CouponListAction {

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NeedUpdateCurrentCouponAction)) {
                return false;
            }
            Objects.requireNonNull((NeedUpdateCurrentCouponAction) obj);
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 0;
        }

        public final String toString() {
            return "NeedUpdateCurrentCoupon(couponDetail=" + null + ")";
        }
    }

    /**
     * Records whether a touch on the list was an ACTION_UP. CouponListTouchListener creates one of
     * these for every touch event it receives.
     */
    public static final class OnTouchAction implements CouponListAction {
        public final boolean isActionUp;

        public OnTouchAction(boolean isActionUp) {
            this.isActionUp = isActionUp;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnTouchAction)) {
                return false;
            }
            if (this.isActionUp != ((OnTouchAction) obj).isActionUp) {
                return false;
            }
            return true;
        }

        /**
         * There are only two hashes, 1 for an up event and 0 otherwise, which matches equals
         * comparing nothing but this flag.
         */
        public final int hashCode() {
            return this.isActionUp ? 1 : 0;
        }

        public final String toString() {
            return "RecyclerViewOnTouchListener(isActionUp=" + this.isActionUp + ")";
        }
    }

    /**
     * Holds couponId, reversedId, serialStoreId and a list position. The constructor accepts null
     * for the three reference fields, and equals compares them with a null-safe check.
     */
    public static final class UnHoldAction implements CouponListAction {
        public final String couponId;
        public final int position;
        public final String reversedId;
        /**
         * This is a boxed Integer, unlike the int store ids in LoadCouponAction, so it can hold
         * null.
         */
        public final Integer serialStoreId;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnHoldAction)) {
                return false;
            }
            UnHoldAction unHoldAction = (UnHoldAction) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponId, unHoldAction.couponId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reversedId, unHoldAction.reversedId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialStoreId, unHoldAction.serialStoreId)) {
                return false;
            }
            if (this.position != unHoldAction.position) {
                return false;
            }
            return true;
        }

        /**
         * Each null field contributes 0, and position is added last with no further factor of 31.
         * With all three references null and position 3, the result is ((0*31 + 0)*31 + 0)*31 + 3
         * = 3.
         */
        public final int hashCode() {
            String couponId = this.couponId;
            int hashCode = (couponId == null ? 0 : couponId.hashCode()) * 31;
            String reversedId = this.reversedId;
            int hashCode2 = (hashCode + (reversedId == null ? 0 : reversedId.hashCode())) * 31;
            Integer num = this.serialStoreId;
            int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
            return Integer.hashCode(this.position) + hashCode3;
        }

        public final String toString() {
            return new StringBuilder("UnHold(couponId=").append(this.couponId).append(", reversedId=").append(this.reversedId).append(", serialStoreId=")
                    .append(this.serialStoreId).append(", position=").append(this.position).append(")").toString();
        }

        public UnHoldAction(String couponId, String reversedId, Integer serialStoreId, int position) {
            this.couponId = couponId;
            this.reversedId = reversedId;
            this.serialStoreId = serialStoreId;
            this.position = position;
        }
    }

    /**
     * Holds a list of CouponInfoItemData that may be null. Two actions are equal when both lists
     * are null or when List.equals holds, and List.equals compares the elements in order.
     */
    public static final class UpdateCouponItemAction implements CouponListAction {
        public final List<CouponInfoItemData> item;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateCouponItemAction)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item, ((UpdateCouponItemAction) obj).item)) {
                return false;
            }
            return true;
        }

        /**
         * A null list hashes to 0, which keeps hashCode consistent with equals treating two null
         * lists as equal.
         */
        public final int hashCode() {
            List<CouponInfoItemData> list = this.item;
            return list == null ? 0 : list.hashCode();
        }

        public final String toString() {
            return "UpdateCouponItem(item=" + this.item + ")";
        }

        public UpdateCouponItemAction(List<CouponInfoItemData> list) {
            this.item = list;
        }
    }

    /**
     * Holds a store id and two kotlin.Pair values of string lists, one for sort and one for
     * category. Equality relies on Pair.equals, which compares both components of the pair.
     */
    public static final class UpdateListFilterSelectedAction implements CouponListAction {
        public final Pair<List<String>, List<String>> categoryPair;
        public final int serialStoreId;
        public final Pair<List<String>, List<String>> sortPair;

        /**
         * Combines serialStoreId, sortPair and categoryPair in that order with a factor of 31. For
         * example, store id 1 with pair hashes s and c gives (31 + s)*31 + c. Both pairs are
         * non-null because the constructor checks them.
         */
        public final int hashCode() {
            return (((Integer.hashCode(this.serialStoreId) * 31) + this.sortPair.hashCode()) * 31) + this.categoryPair.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateListFilterSelectedAction)) {
                return false;
            }
            UpdateListFilterSelectedAction updateListFilterSelectedAction = (UpdateListFilterSelectedAction) obj;
            if (this.serialStoreId != updateListFilterSelectedAction.serialStoreId) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sortPair, updateListFilterSelectedAction.sortPair)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.categoryPair, updateListFilterSelectedAction.categoryPair)) {
                return false;
            }
            return true;
        }

        public final String toString() {
            return "UpdateListFilterSelected(serialStoreId=" + this.serialStoreId + ", sortPair=" + this.sortPair + ", categoryPair=" + this.categoryPair + ")";
        }

        @SuppressWarnings("unchecked")
        public UpdateListFilterSelectedAction(int serialStoreId, Pair<? extends List<String>, ? extends List<String>> sortPair, Pair<? extends List<String>, ? extends List<String>> categoryPair) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortPair, "sortPair");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryPair, "categoryPair");
            this.serialStoreId = serialStoreId;
            // Casting through the raw Pair only changes the compile-time type from the wildcard
            // form. The stored reference is the argument itself, not a copy.
            this.sortPair = (Pair<List<String>, List<String>>) (Pair) sortPair;
            this.categoryPair = (Pair<List<String>, List<String>>) (Pair) categoryPair;
        }
    }

    /**
     * Holds one visibility flag. equals and hashCode depend only on isShow, so the hash is 1 or 0.
     */
    public static final class HomeScrollUiChangeAction implements CouponListAction {
        public final boolean isShow;

        public HomeScrollUiChangeAction(boolean isShow) {
            this.isShow = isShow;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HomeScrollUiChangeAction)) {
                return false;
            }
            if (this.isShow != ((HomeScrollUiChangeAction) obj).isShow) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.isShow ? 1 : 0;
        }

        public final String toString() {
            return "HomeScrollUIChange(isShow=" + this.isShow + ")";
        }
    }

    /**
     * Has the same shape as GetCouponDetailAction but is a different class, so the two never
     * compare equal, even when they wrap the same CouponUI.
     */
    public static final class UpdateLocalDataAction implements CouponListAction {
        public final CouponUI coupon;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateLocalDataAction)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coupon, ((UpdateLocalDataAction) obj).coupon)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // coupon must be non-null for this hash. The constructor passes it through kotlin.jvm.internal.Intrinsics.checkNotNullParameter
            // before storing it.
            return this.coupon.hashCode();
        }

        public final String toString() {
            return "UpdateLocalData(coupon=" + this.coupon + ")";
        }

        public UpdateLocalDataAction(CouponUI couponUI) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponUI, "coupon");
            this.coupon = couponUI;
        }
    }

    /**
     * Works like UnHoldAction without reversedId: couponId and serialStoreId may be null and are
     * compared with a null-safe check, while position is compared as an int.
     */
    public static final class HoldAction implements CouponListAction {
        public final String couponId;
        public final int position;
        public final Integer serialStoreId;

        /**
         * With couponId null, serialStoreId 4 and position 2, the hash is (0*31 + 4)*31 + 2 = 126.
         */
        public final int hashCode() {
            String str = this.couponId;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.serialStoreId;
            int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
            return Integer.hashCode(this.position) + hashCode2;
        }

        public HoldAction(String couponId, Integer serialStoreId, int position) {
            this.couponId = couponId;
            this.serialStoreId = serialStoreId;
            this.position = position;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HoldAction)) {
                return false;
            }
            HoldAction holdAction = (HoldAction) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.couponId, holdAction.couponId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serialStoreId, holdAction.serialStoreId)) {
                return false;
            }
            if (this.position != holdAction.position) {
                return false;
            }
            return true;
        }

        public final String toString() {
            return new StringBuilder().append("Hold(couponId=").append(this.couponId).append(", serialStoreId=")
                    .append(this.serialStoreId).append(", position=").append(this.position).append(")").toString();
        }
    }
}
