package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.Address
import result.Result2

/** Address lookups by zip code, for my page. */
interface AddressMyPageRepository {
    suspend fun getAddresses(zipCode1: String, zipCode2: String): Result2<List<Address>, AppError.ApiException>
}
