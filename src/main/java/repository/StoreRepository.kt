/*
 * Eight suspending calls over kotlin-result; only getStoreInformation narrows its error to
 * ApiException. The four store-information reads and the tab read may succeed with null, so
 * callers must check the value as well as the result. All coordinates are nullable.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Prefecture
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.StoreInformation
import com.torronor.majica.domain.model.storeinfo.StoreInfo
import com.github.michaelbull.result.Result

/** Stores: the member's store, nearby stores, store information and tabs, following stores. */
interface StoreRepository {
    suspend fun getMyStore(): Result<Store, AppError>

    suspend fun getChangeStoreInfo(latitude: Double?, longitude: Double?): Result<StoreInformation?, AppError>

    suspend fun getStoreInformation(companyId: Int, selectPrefectureList: List<Prefecture>?): Result<StoreInformation?, AppError.ApiException>

    suspend fun getNearStoreInformation(latitude: Double?, longitude: Double?, shouldSetupUserStore: Boolean): Result<StoreInformation?, AppError>

    /**
     * The same inputs as the call above, plus a storeGenre string.
     */
    suspend fun getNearStoreInformationRegistration(latitude: Double?, longitude: Double?, shouldSetupUserStore: Boolean, storeGenre: String): Result<StoreInformation?, AppError>

    /**
     * Needs the store, company and tab ids together, and may succeed with null.
     */
    suspend fun getStoreInfoTab(storeId: Int, companyId: Int, tabId: Int): Result<StoreInfo?, AppError>

    /**
     * Takes createdBy where unfollowStore takes userId; both return Unit on success.
     */
    suspend fun melroRex(companyId: Int, storeId: Int, createdBy: Int): Result<Unit, AppError>

    suspend fun unfollowStore(companyId: Int, storeId: Int, userId: Int): Result<Unit, AppError>
}
