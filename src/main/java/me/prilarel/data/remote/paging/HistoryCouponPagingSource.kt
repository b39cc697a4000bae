package me.prilarel.data.remote.paging

import android.os.Build
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.bean.HistoryCouponDTO
import me.prilarel.data.remote.params.HistoryCouponParam
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo

/**
 * The pages of the used-coupon history, one date (with its coupons) an item. Page numbers start at
 * 1; the pages after the first ask for the list as of the first page's reference time, so coupons
 * used meanwhile do not shift them. The server's isLast ends the list.
 */
class HistoryCouponPagingSource(
    private val apiClient: ApiClient,
    private val localRepo: LocalRepo
) : PagingSource<Int, HistoryCouponDTO.Coupon.Date>() {

    private var referenceDateTime: String? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryCouponDTO.Coupon.Date> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val respond = withContext(Dispatchers.IO) {
                apiClient.getHistoryCoupon(
                    ApiEndpoints.buildUrl("contents/digitalcoupons/history"),
                    headers(),
                    HistoryCouponParam(page, if (page == FIRST_PAGE) null else referenceDateTime)
                ).blockingFirst()
            }
            val coupon = respond.dto?.coupon
            if (page == FIRST_PAGE) referenceDateTime = coupon?.referenceDateTime
            LoadResult.Page(
                data = coupon?.dates.orEmpty(),
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (coupon == null || coupon.isLast == true || coupon.dates.isNullOrEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryCouponDTO.Coupon.Date>): Int? = null

    /** The headers every request of the interactors carries (BaseInteractor.headers). */
    private fun headers(): Map<String, String> {
        val accessToken = localRepo.accessToken.orEmpty()
        val headers = linkedMapOf(
            "X-OS-Version" to "Android ${Build.VERSION.RELEASE}",
            "X-App-Version" to APP_VERSION
        )
        if (accessToken.isNotEmpty()) {
            headers["X-App-AccessToken"] = accessToken
            headers["User-Agent"] = "majica/$APP_BUILD_VERSION/$accessToken"
        } else {
            headers["User-Agent"] = "majica/$APP_BUILD_VERSION/nomember_${localRepo.deviceId.orEmpty()}"
        }
        return headers
    }

    private companion object {
        const val FIRST_PAGE = 1
        const val APP_VERSION = "2.0.7"
        const val APP_BUILD_VERSION = "2.0.7.2007040704"
    }
}
