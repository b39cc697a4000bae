package app.usecase

import app.domain.repository.CouponInfoSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponInfo
import result.Result2

/**
 * Loads coupon info, and the query that runs depends on which params subclass is passed.
 */
class CouponInfoUseCase(val repository: CouponInfoSource) {

    /**
     * Dispatches to the subclass's load, so a new kind of query means a new CouponListParams
     * subclass.
     */
    suspend fun getCouponInfo(params: CouponListParams): Result2<CouponInfo, AppError> =
        params.load(repository)

    /**
     * Each subclass builds its own findCouponInfo call from its own fields.
     */
    sealed class CouponListParams {

        /**
         * Builds and runs the query for these params against the given source.
         */
        abstract suspend fun load(couponInfoSource: CouponInfoSource): Result2<CouponInfo, AppError>

        /**
         * A paged list for one store, filtered by genre and category, with an optional sort passed
         * in the sort slot. page and serialStoreId are plain ints, so neither can be null, unlike
         * the boxed ids in other params.
         */
        data class LoadCouponsParams(
            val page: Int,
            val serialStoreId: Int,
            val genre: String,
            val sort: String?,
            val category: String?,
        ) : CouponListParams() {

            // A sort that is blank after trimming is passed as null.
            override suspend fun load(couponInfoSource: CouponInfoSource): Result2<CouponInfo, AppError> =
                couponInfoSource.findCouponInfo(
                    serialStoreId = serialStoreId,
                    genre = genre,
                    category = category,
                    page = page,
                    sort = sort?.trim()?.takeUnless { it.isBlank() },
                )

            override fun toString(): String =
                "LoadCoupons(page=$page, serialStoreId=$serialStoreId, genre=$genre, sort=$sort, category=$category)"
        }

        /**
         * page is always 1, so instances differ only by serialStoreId, expirationTermDate and
         * defaultGenre. defaultGenre may be null; it then adds 0 to the hash.
         */
        data class StoreSelectionParams(
            val serialStoreId: Int,
            val expirationTermDate: Long,
            val defaultGenre: String?,
        ) : CouponListParams() {
            val page: Int = 1

            override suspend fun load(couponInfoSource: CouponInfoSource): Result2<CouponInfo, AppError> =
                couponInfoSource.findCouponInfo(
                    serialStoreId = serialStoreId,
                    genre = defaultGenre,
                    page = page,
                    expirationTermDate = expirationTermDate,
                )

            override fun toString(): String =
                "StoreSelection(page=$page, serialStoreId=$serialStoreId, expirationTermDate=$expirationTermDate, defaultGenre=$defaultGenre)"
        }
    }
}
