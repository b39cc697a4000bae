/*
 * Wraps the store, flyer, coupon and prefecture calls of ApiClient behind the StoreInteractor
 * interface. Every member follows one path. It builds an absolute URL from a relative path with
 * ApiEndpoints.buildUrl and passes that URL with headers() to the matching ApiClient method. It
 * then hands the raw result and the same URL to a BaseInteractor helper: observeUnit for calls
 * without payload, toResult for one DTO mapped to a pojo, and observeList for endpoints mapped
 * with StoreDTO::toStore or PrefectureDTO::toPrefecture. Every member returns a Pair of an
 * Observable of ResultSet and a String, and this class keeps no state of its own besides
 * apiClient.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.bean.ChirashiDetailDTO
import me.prilarel.data.remote.bean.CouponInfoDTO
import me.prilarel.data.remote.bean.InfoStoreDTO
import me.prilarel.data.remote.bean.PrefectureDTO
import me.prilarel.data.remote.bean.StoreChirashiDTO
import me.prilarel.data.remote.bean.StoreDTO
import me.prilarel.data.remote.params.ChirashiDetailParam
import me.prilarel.data.remote.params.ListChirashiParam
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.ChirashiDetail
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.InfoStore
import me.prilarel.domain.pojo.Prefecture
import me.prilarel.domain.pojo.Store
import me.prilarel.domain.pojo.StoreChirashi
import me.prilarel.domain.transform.toCouponInfo
import me.prilarel.domain.transform.toInfoStoreFollow
import me.prilarel.domain.transform.toPojo
import me.prilarel.domain.transform.toPrefecture
import me.prilarel.domain.transform.toStore

/**
 * networkUtil, resourceUtil and localRepo go only to BaseInteractor; apiRepo is the one dependency
 * kept in this class, as apiClient.
 */
class StoreInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    apiRepo: ApiClient,
) : BaseInteractor(networkUtil, resourceUtil, localRepo), StoreInteractor {

    private val apiClient: ApiClient = apiRepo

    /**
     * Sends the whole StoreDetailParams as the request body. observeUnit receives Unit and an
     * empty block, so the success type is ResultSet<Unit> and no reply data is mapped.
     */
    override fun getAddStore(params: StoreDetailParams): Pair<Observable<ResultSet<Unit>>, String> {
        val url = ApiEndpoints.buildUrl("pdl/mystores/add")
        return apiClient
            .getAddStore(
                url = url,
                headers = headers(),
                body = params
            )
            .observeUnit(url = url, Unit) { }
    }

    /**
     * Unlike the body-based calls, the four fields of ChirashiDetailParam are unpacked into
     * separate arguments. The single DTO returned is mapped with ChirashiDetailDTO::toPojo.
     */
    override fun getChirashiDetail(
        params: ChirashiDetailParam
    ): Pair<Observable<ResultSet<ChirashiDetail>>, String> {
        val url = ApiEndpoints.buildUrl("contents/flyers/storeaddetl")
        return apiClient
            .getChirashiDetail(
                url = url,
                headers = headers(),
                groupid = params.groupId,
                storeid = params.storeId,
                serialstoreid = params.serialStoreId,
                referer = params.referer
            )
            .toResult(url = url, transform = ChirashiDetailDTO::toPojo)
    }

    /**
     * Latitude and longitude may be null and are passed through unchanged. This call shares the
     * contents/stores/information path with getStoreChirashi, but it sends only coordinates and
     * maps the reply to CouponInfo.
     */
    override fun getContentStoreInfo(
        latitude: Double?,
        longitude: Double?
    ): Pair<Observable<ResultSet<CouponInfo>>, String> {
        val url = ApiEndpoints.buildUrl("contents/stores/information")
        return apiClient
            .getContentStoreInfo(
                url = url,
                headers = headers(),
                latitude = latitude,
                longitude = longitude
            )
            .toResult(url = url, transform = CouponInfoDTO::toCouponInfo)
    }

    /**
     * Same shape as getAddStore, sending the same params type as the body, but against the delete
     * path.
     */
    override fun getDeleteStore(params: StoreDetailParams): Pair<Observable<ResultSet<Unit>>, String> {
        val url = ApiEndpoints.buildUrl("pdl/mystores/delete")
        return apiClient
            .getDeleteStore(
                url = url,
                headers = headers(),
                body = params
            )
            .observeUnit(url = url, Unit) { }
    }

    /**
     * A custom getter with no backing field, so each read builds the URL again and issues a new
     * request. Reading it twice yields two independent Observables rather than a cached one.
     */
    override val followStores: Pair<Observable<ResultSet<Store>>, String> get() {
        val url = ApiEndpoints.buildUrl("contents/mystores/information")
        return apiClient
            .getFollowStores(
                url = url,
                headers = headers()
            )
            .observeList(url = url, transform = StoreDTO::toStore)
    }

    /**
     * Sends params as the body to the tabs path and maps the single reply with
     * InfoStoreDTO::toInfoStoreFollow.
     */
    override fun getInfoStoreFollowDetail(params: StoreDetailParams): Pair<Observable<ResultSet<InfoStore>>, String> {
        val url = ApiEndpoints.buildUrl("contents/stores/tabs")
        return apiClient
            .getInfoStoreFollow(
                url = url,
                headers = headers(),
                body = params
            )
            .toResult(url = url, transform = InfoStoreDTO::toInfoStoreFollow)
    }

    /**
     * Uses the same URL as getContentStoreInfo, but adds label and getMyStores from
     * ListChirashiParam and maps the reply to StoreChirashi instead of CouponInfo.
     */
    override fun getStoreChirashi(
        params: ListChirashiParam
    ): Pair<Observable<ResultSet<StoreChirashi>>, String> {
        val url = ApiEndpoints.buildUrl("contents/stores/information")
        return apiClient
            .getStoreChirashi(
                url = url,
                headers = headers(),
                latitude = params.latitude,
                longitude = params.longitude,
                label = params.label,
                getMyStores = params.getMyStores
            )
            .toResult(url = url, transform = StoreChirashiDTO::toPojo)
    }

    override fun getStoresByLocation(
        params: StoreByLocationParams,
        isRegistered: Boolean
    ): Pair<Observable<ResultSet<Store>>, String> {
        // isRegistered picks the path prefix: true gives contents/stores/positions and false gives
        // pdl/stores/positions. The condition is evaluated twice with the same value, so the URL
        // requested and the URL handed to observeList always match.
        val urlNonRegister = ApiEndpoints.buildUrl("pdl/stores/positions")
        val urlRegister = ApiEndpoints.buildUrl("contents/stores/positions")
        return apiClient
            .getStoresByLocation(
                url = if (isRegistered) urlRegister else urlNonRegister,
                headers = headers(),
                body = params,
            )
            .observeList(
                url = if (isRegistered) urlRegister else urlNonRegister,
                transform = StoreDTO::toStore
            )
    }

    override fun getStoresByPrefecture(
        prefectureId: String,
        isRegistered: Boolean
    ): Pair<Observable<ResultSet<Store>>, String> {
        // Same choice as getStoresByLocation. For example, isRegistered = false with prefectureId
        // "p1" requests pdl/stores/prefectures with prefid "p1", and that same URL goes to
        // observeList.
        val urlNonRegister = ApiEndpoints.buildUrl("pdl/stores/prefectures")
        val urlRegister = ApiEndpoints.buildUrl("contents/stores/prefectures")
        return apiClient
            .getStoresByPrefecture(
                url = if (isRegistered) urlRegister else urlNonRegister,
                headers = headers(),
                prefid = prefectureId,
            )
            .observeList(
                url = if (isRegistered) urlRegister else urlNonRegister,
                transform = StoreDTO::toStore
            )
    }

    /**
     * Same Unit-result pattern as the add and delete calls, sending params as the body to the
     * favoriteupdate path.
     */
    override fun updateFavouriteStore(params: StoreDetailParams): Pair<Observable<ResultSet<Unit>>, String> {
        val url = ApiEndpoints.buildUrl("pdl/mystores/favoriteupdate")
        return apiClient
            .updateFavouriteStore(
                url = url,
                headers = headers(),
                body = params
            )
            .observeUnit(url = url, Unit) { }
    }

    /**
     * Like followStores, this getter is recomputed on every read and starts a new request each
     * time. Its results are mapped with PrefectureDTO::toPrefecture.
     */
    override val prefectures: Pair<Observable<ResultSet<Prefecture>>, String> get() {
        val url = ApiEndpoints.buildUrl("contents/areas/prefectures")
        return apiClient
            .getPrefectures(
                url = url,
                headers = headers()
            )
            .observeList(url = url, transform = PrefectureDTO::toPrefecture)
    }
}
