package coupon

import app.coupon.CouponEntity
import kotlinx.coroutines.flow.Flow

/**
 * The local coupon_entity table: the coupons marked as favourite, per store. The suspend and Flow
 * forms of CouponDao.java, which CouponDaoImpl implements.
 */
interface CouponDao {
    suspend fun insertCoupon(coupon: CouponEntity)

    fun observeCoupons(storeId: Int): Flow<List<CouponEntity>>

    suspend fun getCouponsByStore(storeId: Int): List<CouponEntity>

    suspend fun deleteCoupon(couponId: String)

    suspend fun deleteCoupons(couponIds: List<String>)

    fun observeFavorite(couponId: String, storeId: Int): Flow<Boolean>

    /** Emits null while the coupon is not stored. */
    fun getCouponIsFavorite(couponId: String, serialStoreId: Int): Flow<Boolean?>

    /** Stores the coupon with the flag, or replaces the stored row. */
    suspend fun updateFavorite(serialStoreId: Int, couponId: String, isFavorite: Boolean)

    /** Emits null while the coupon is not stored. */
    fun getFavorite(serialStoreId: Int, couponId: String): Flow<Boolean?>

    /** The ids of every coupon stored as favourite, again on each change of the table. */
    fun observeFavoriteCouponIds(): Flow<List<String>>
}
