package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponInfo
import result.Result2

/**
 * The coupon information query. Every argument defaults to null; the ones the coupon lists use are
 * the store, genre, category, page, the expiration term date and the sort.
 */
interface CouponInfoSource {
    suspend fun findCouponInfo(
        serialStoreId: Int? = null,
        keyword: String? = null,
        genre: String? = null,
        category: String? = null,
        page: Int? = null,
        expirationTermDate: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        sortKey: String? = null,
        sortOrder: String? = null,
        sort: String? = null,
    ): Result2<CouponInfo, AppError>
}
