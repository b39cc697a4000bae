/*
 * Declares store lookups by prefecture or location, store add, delete and favourite updates,
 * chirashi list and detail requests, prefecture and followed-store lists, and a coupon-info fetch
 * by optional coordinates. Each call returns an Observable of a ResultSet paired with a String.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.ChirashiDetailParam
import me.prilarel.data.remote.params.ListChirashiParam
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.domain.pojo.ChirashiDetail
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.InfoStore
import me.prilarel.domain.pojo.Prefecture
import me.prilarel.domain.pojo.Store
import me.prilarel.domain.pojo.StoreChirashi

interface StoreInteractor {

    /**
     * isRegistered defaults to true for both store lookups, so callers must pass false explicitly
     * to change it.
     */
    fun getStoresByPrefecture(
        prefectureId: String,
        isRegistered: Boolean = true
    ): Pair<n<ResultSet<Store>>, String>

    fun getStoresByLocation(
        params: StoreByLocationParams,
        isRegistered: Boolean = true
    ): Pair<n<ResultSet<Store>>, String>

    /**
     * getAddStore, getDeleteStore and updateFavouriteStore all take StoreDetailParams and return
     * ResultSet<Unit>. getInfoStoreFollowDetail takes the same params but returns InfoStore.
     */
    fun getAddStore(params: StoreDetailParams): Pair<n<ResultSet<Unit>>, String>

    fun getDeleteStore(params: StoreDetailParams): Pair<n<ResultSet<Unit>>, String>

    fun getStoreChirashi(params: ListChirashiParam): Pair<n<ResultSet<StoreChirashi>>, String>

    fun getChirashiDetail(params: ChirashiDetailParam): Pair<n<ResultSet<ChirashiDetail>>, String>

    val prefectures: Pair<n<ResultSet<Prefecture>>, String>

    val followStores: Pair<n<ResultSet<Store>>, String>

    fun getInfoStoreFollowDetail(params: StoreDetailParams): Pair<n<ResultSet<InfoStore>>, String>

    fun updateFavouriteStore(params: StoreDetailParams): Pair<n<ResultSet<Unit>>, String>

    /**
     * Both coordinates default to null, so a call with no arguments is valid. The result type is
     * CouponInfo, the same as CouponInteractor.getInfo.
     */
    fun getContentStoreInfo(
        latitude: Double? = null,
        longitude: Double? = null
    ): Pair<n<ResultSet<CouponInfo>>, String>
}
