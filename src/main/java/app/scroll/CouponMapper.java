/*
 * Converts coupon domain models into the types the coupon list screen uses. toCouponDetail
 * rebuilds a CouponDetail from a CouponDetailUpdateStatus. The other two methods copy fields from
 * a category or sort item into its UI counterpart.
 */
package app.scroll;

import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus;
import com.torronor.majica.domain2.model.coupon.CouponInfoCategory;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.domain2.model.coupon.CouponInfoReserved;
import com.torronor.majica.domain2.model.coupon.SortCategoryItem;
import com.torronor.majica.features.home.tabcoupon.list.CouponInfoCategoryUI;
import com.torronor.majica.features.home.tabcoupon.list.SortCategoryItemUI;

import java.util.List;

public final class CouponMapper {
    /**
     * A fixed sort entry with the code recommend, built once when the class loads and shared by
     * every reader.
     */
    public static final SortCategoryItemUI recommendSort = new SortCategoryItemUI("\u304a\u3059\u3059\u3081\u9806", "recommend");

    public static final CouponDetail toCouponDetail(CouponDetailUpdateStatus couponDetailUpdateStatus) {
        CouponDetail.Store store = couponDetailUpdateStatus.getStore();
        CouponInfoReserved reserved = couponDetailUpdateStatus.getReserved();
        CouponInfoItemData coupon = couponDetailUpdateStatus.getCoupon();
        // A coupon that is present becomes a one-element list, while a null coupon gives a null
        // list rather than an empty one.
        List coupons = coupon != null ? kotlin.collections.CollectionsKt.listOf(coupon) : null;
        return new CouponDetail(store, reserved, coupons);
    }

    public static final CouponInfoCategoryUI toCouponInfoCategoryUI(CouponInfoCategory couponInfoCategory) {
        // The argument must not be null; checkNotNullParameter throws before any getter is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponInfoCategory, "<this>");
        return new CouponInfoCategoryUI(couponInfoCategory.getTitle(), couponInfoCategory.getCode(), couponInfoCategory.getName());
    }

    public static final SortCategoryItemUI toSortCategoryItemUI(SortCategoryItem sortCategoryItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortCategoryItem, "<this>");
        return new SortCategoryItemUI(sortCategoryItem.getTitle(), sortCategoryItem.getCode());
    }
}
