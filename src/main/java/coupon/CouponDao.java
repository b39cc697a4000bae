package coupon;

import app.coupon.CouponEntity;
import coroutines.Continuation;
import flow.Flow;
import runtime.Unit;

import java.util.List;

/**
 * Methods that take a Continuation deliver their result through it. observeFavorite emits null
 * when no row matches or is_favorite is NULL.
 */
public interface CouponDao {
    Object insertCoupon(CouponEntity coupon, Continuation<? super Unit> continuation);

    Flow<List<CouponEntity>> observeCoupons(int storeId);

    Object getCouponsByStore(int storeId, Continuation<? super List<CouponEntity>> continuation);

    Object deleteCoupon(String couponId, Continuation<? super Unit> continuation);

    Object deleteCoupons(List<String> couponIds, Continuation<? super Unit> continuation);

    Flow<Boolean> observeFavorite(String couponId, int storeId);
}
