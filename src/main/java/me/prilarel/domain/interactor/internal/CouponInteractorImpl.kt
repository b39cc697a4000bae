/*
 * Wraps the coupon REST calls in Rx observables and hands each one to the inherited execute
 * helper, together with its endpoint URL and a mapper that turns the response into a domain
 * object. Most methods build a params object, call one ApiClient method and map the result.
 * updateCouponLocal and saveCouponLocal also write server data into the local coupon table, but
 * only when a row for that coupon already exists. History coupons come from a Pager exposed as
 * LiveData, and the reserved-coupon value is stored in localRepo.
 */
package me.prilarel.domain.interactor.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.lifecycle.asLiveData
import androidx.paging.map

import io.reactivex.rxjava3.core.Observable as n
import io.reactivex.rxjava3.schedulers.Schedulers

import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.local.db.LocalDb
import me.prilarel.data.local.entity.transformer.updateItem
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.paging.HistoryCouponPagingSource
import me.prilarel.data.remote.params.CancelCouponParam
import me.prilarel.data.remote.params.CouponDetailPopupParam
import me.prilarel.data.remote.params.HavingCouponParams
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.data.remote.params.UpdateCouponParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.HistoryCoupon
import me.prilarel.domain.transform.toCouponDetailPopup
import me.prilarel.domain.transform.toCouponInfo
import me.prilarel.domain.transform.toDate
import me.prilarel.domain.transform.toHavingCoupon
import me.prilarel.domain.transform.updateItem

/**
 * Only localDb and apiClient are kept here; the network, resource and local repo helpers are
 * passed up to BaseInteractor, which supplies execute and headers().
 */
internal class CouponInteractorImpl(
	networkUtil: NetworkUtil,
	resourceUtil: ResourceUtil,
	localRepo: LocalRepo,
	private val localDb: LocalDb,
	private val apiClient: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), CouponInteractor {

	companion object {
		/**
		 * Page size for the history coupon Pager.
		 */
		private const val PAGE_SIZE = 50

		/**
		 * The three POPUP constants are passed by position as the third, fourth and fifth
		 * UpdateCouponParams arguments when isPopup is true.
		 */
		private const val POPUP_NONE_STATUS = 0
		private const val POPUP_PICK_STATUS = 1
		private const val POPUP_DIGITAL_STATUS = 2
	}

	override fun updateCoupon(
		serialStoreId: Int?,
		couponId: String?,
		digitalCoupon: Int?,
		pickCoupon: Int?,
		isPopup: Boolean?
	): Pair<n<ResultSet<CouponDetailPopup>>, String> {
		// A null or false isPopup takes the else branch. In the popup branch, the caller's
		// digitalCoupon and pickCoupon are ignored and the fixed values 2, 1 and 0 are sent
		// instead.
		val params = if (isPopup == true) UpdateCouponParams(
			serialStoreId,
			couponId,
			POPUP_DIGITAL_STATUS,
			POPUP_PICK_STATUS,
			POPUP_NONE_STATUS
		)
		else UpdateCouponParams(
			serialStoreId,
			couponId,
			pickCoupon = pickCoupon,
			digitalCoupon = digitalCoupon
		)
		// The same URL string is built twice: once for the request and once as execute's second
		// argument.
		return execute(
			apiClient.updateCouponStatus(
				ApiEndpoints.buildUrl("contents/digitalcoupons/stateupdate"),
				headers(),
				params
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/stateupdate")
		) {
			it.toCouponDetailPopup()
		}
	}

	/**
	 * Sends the same request as updateCoupon, then copies the response into the stored coupon row
	 * before mapping.
	 */
	override fun updateCouponLocal(
		serialStoreId: Int?,
		couponId: String?,
		digitalCoupon: Int?,
		pickCoupon: Int?,
		isPopup: Boolean?
	): Pair<n<ResultSet<CouponDetailPopup>>, String> {
		val params = if (isPopup == true) UpdateCouponParams(
			serialStoreId,
			couponId,
			POPUP_DIGITAL_STATUS,
			POPUP_PICK_STATUS,
			POPUP_NONE_STATUS
		)
		else UpdateCouponParams(
			serialStoreId,
			couponId,
			pickCoupon = pickCoupon,
			digitalCoupon = digitalCoupon
		)
		return execute(
			apiClient.updateCouponStatus(
				ApiEndpoints.buildUrl("contents/digitalcoupons/stateupdate"),
				headers(),
				params
			).doOnNext {
				// doOnNext runs for every emitted response before execute's mapper. A null
				// couponId skips the local write but still lets the response through.
				couponId ?: return@doOnNext
				// Only an existing row is updated; if there is no stored coupon, nothing is
				// inserted.
				val item = localDb.couponDao.item(couponId) ?: return@doOnNext
				val dto = it.dto
				val updatedItem = dto?.let {
					item.updateItem(it)
				}
				// If the response has no dto, updatedItem is null and the database is left
				// unchanged.
				localDb.couponDao.update(updatedItem ?: return@doOnNext)
			},
			ApiEndpoints.buildUrl("contents/digitalcoupons/stateupdate")
		) {
			it.toCouponDetailPopup()
		}
	}

	override fun getInfo(
		serialStoreId: Int?,
		referenceDataTime: String?,
		genre: String?,
		category: String?,
		page: Int?,
		expirationTermDate: Long?,
		latitude: Double?,
		longitude: Double?,
		itemCategory: String?,
		itemSubCategory: String?,
		sort: String?
	): Pair<n<ResultSet<CouponInfo>>, String> {
		// Every filter is passed as a named argument. Null values are handed to ApiClient
		// unchanged.
		return execute(
			apiClient.getCouponInformation(
				url = ApiEndpoints.buildUrl("contents/digitalcoupons/information"),
				headers = headers(),
				serialstoreid = serialStoreId,
				referencedatetime = referenceDataTime,
				genre = genre,
				category = category,
				pagenum = page,
				expirationTermDate = expirationTermDate,
				latitude = latitude,
				longitude = longitude,
				itemCategroy = itemCategory,
				itemSubCategory = itemSubCategory,
				sort = sort
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/information")
		) {
			it.toCouponInfo()
		}
	}

	override fun getHavingCoupons(
		page: Int,
		type: Int,
		info: Int,
		dateTime: String?,
		expirationTime: String?
	): Pair<n<ResultSet<HavingCoupon>>, String> {
		// The last argument is always 10, whatever the caller passes.
		val params = HavingCouponParams(
			page,
			type,
			info,
			dateTime,
			expirationTime,
			10
		)

		return execute(
			apiClient.getHavingCoupon(
				url = ApiEndpoints.buildUrl("contents/digitalcoupons/retained"),
				headers = headers(),
				body = params
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/retained")
		) {
			it.toHavingCoupon()
		}
	}

	/**
	 * Each read of this getter builds a new Pager and a new LiveData. Callers should keep one
	 * reference instead of reading the property repeatedly.
	 */
	override val historyCoupon: LiveData<PagingData<HistoryCoupon.Coupon.Date>> get() {
		return Pager(
			config = PagingConfig(
				pageSize = PAGE_SIZE
			),
			pagingSourceFactory = {
				HistoryCouponPagingSource(apiClient, localRepo)
			}
		).flow.asLiveData().map { pagingData ->
			pagingData.map {
				// Each paged item is converted with toDate after loading, so the emitted type is
				// HistoryCoupon.Coupon.Date.
				it.toDate()
			}
		}
	}

	override fun cancelCoupon(
		serialStoreId: Int?,
		reservedId: String?,
		type: Int
	): Pair<n<ResultSet<CouponDetailPopup>>, String> {
		// reservedId and type are sent as given, with no local checks.
		val params = CancelCouponParam(
			serialStoreId,
			reservedId,
			type
		)

		return execute(
			apiClient.cancelCoupon(
				url = ApiEndpoints.buildUrl("contents/digitalcoupons/cancel"),
				headers = headers(),
				body = params
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/cancel")
		) {
			it.toCouponDetailPopup()
		}
	}

	override fun getCouponStatus(
		serialStoreId: Int?,
		couponId: String?
	): Pair<n<ResultSet<CouponDetailPopup>>, String> {
		val params = CouponDetailPopupParam(
			serialStoreId,
			couponId
		)

		return execute(
			apiClient.getCouponDetailPopup(
				url = ApiEndpoints.buildUrl("contents/digitalcoupons/state"),
				headers = headers(),
				body = params
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/state")
		) {
			it.toCouponDetailPopup()
		}
	}

	override fun getAndSaveCouponStatus(
		serialStoreId: Int?,
		couponId: String?
	): Pair<n<ResultSet<CouponDetailPopup>>, String> {
		val params = CouponDetailPopupParam(
			serialStoreId,
			couponId
		)

		return execute(
			apiClient.getCouponDetailPopup(
				url = ApiEndpoints.buildUrl("contents/digitalcoupons/state"),
				headers = headers(),
				body = params
			),
			ApiEndpoints.buildUrl("contents/digitalcoupons/state")
		) {
			it.toCouponDetailPopup()
		}
	}

	override fun setCouponReserved(couponSoon: Int?) {
		// Stored in localRepo, and couponReserved reads it back from there.
		localRepo.saveCouponReserved(couponSoon)
	}

	override val couponReserved: Int get() {
		return localRepo.couponReserved
	}

	override fun saveCouponLocal(coupon: CouponDetailPopup) {
		// This is a fire-and-forget write on the io scheduler. The Disposable is not kept, so it
		// cannot be cancelled. The method returns before the write happens, and any error goes to
		// IgnoreErrorConsumer.
		n.just(coupon)
			.subscribeOn(Schedulers.io())
			.subscribe({
				// A coupon without an id, or one with no stored row, is skipped without notice.
				val couponId = coupon.coupon?.couponId ?: return@subscribe
				val couponEntity = localDb.couponDao.item(couponId) ?: return@subscribe
				val updateEntity = couponEntity.updateItem(coupon)
				localDb.couponDao.update(updateEntity)
			},
				IgnoreErrorConsumer
			)
	}

	override fun registerStore(groupId: Int?, storeId: Int?, serialStoreId: Int): Pair<n<ResultSet<Unit>>, String> {
		val params = StoreDetailParams(groupId, storeId, serialStoreId)
		// executeWithDefault gets Unit as its fallback, and the mapper does nothing, so callers
		// only learn whether the call succeeded.
		return executeWithDefault(
			apiClient.getAddStore(ApiEndpoints.buildUrl("pdl/mystores/add"), headers(), params),
			ApiEndpoints.buildUrl("pdl/mystores/add"),
			Unit
		) { _: Unit -> }
	}
}
