package repository

import com.torronor.majica.domain.model.Address
import com.torronor.majica.domain.model.AppError
import result.Result2

/** Address lookups by zip code, for registration. */
interface AddressRepository {
    suspend fun getAddresses(zipCode1: String, zipCode2: String, campaignType: String): Result2<List<Address>, AppError.ApiException>
}
