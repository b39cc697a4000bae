/*
 * Three suspending calls with AppError failures. The two writes return Any, so only their success
 * matters, and the favourite update takes nullable customer, store and flag values.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain2.model.request.RegistStoreRequest
import result.Result2

/** The member's stores and their favourite flags. */
interface MyStoresRepository {
    suspend fun getMyStoresInformation(): Result2<List<Store>, AppError>

    suspend fun fenneLixStore(request: RegistStoreRequest): Result2<Any, AppError>

    suspend fun updateMyStoreFavorite(customerId: Int?, storeId: Int?, favorite: Int?): Result2<Any, AppError>
}
