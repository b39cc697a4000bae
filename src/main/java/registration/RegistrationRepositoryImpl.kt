/*
 * Reads the registration flags from AppPreferences and registers the push token with the backend.
 * registerDeviceToken takes the token pair from DeviceTokenDataSource and sends it along with the
 * device type. It sets no flag itself, so isMemberRegistered reports true only after the caller
 * also calls saveDeviceToken.
 */
package registration

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.prefs.AppPreferences
import com.torronor.majica.dataremote2.datasource.AuthDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.mbaas.DeviceTokenDataSource
import result.Failure
import result.Result2
import result.Success

/**
 * RegistrationRepository over the app preferences, the push device token source and the backend's
 * device registration (contents/mobilebackend/update).
 */
class RegistrationRepositoryImpl(
    private val preferences: AppPreferences,
    private val deviceTokenDataSource: DeviceTokenDataSource,
    private val authDataSource: AuthDataSource,
) : RegistrationRepository {

    override suspend fun isMemberRegistered(): Boolean =
        preferences.isDeviceTokenRegistered

    /**
     * Null and empty both count as having no member id, which is why clearMember can blank the id
     * with an empty string.
     */
    override suspend fun hasMemberId(): Boolean = !preferences.memberId.isNullOrEmpty()

    override suspend fun isRankSaved(): Boolean =
        !preferences.memberRank.isNullOrEmpty()

    /**
     * A failed token fetch becomes an UnknownException wrapping the fetch error. A failed
     * registration call passes its Err on unchanged, and on success the backend's value is dropped
     * in favour of Unit.
     */
    override suspend fun registerDeviceToken(popinfoId: String?): Result2<Unit, AppError> =
        when (val token = deviceTokenDataSource.fetchDeviceToken()) {
            is Err -> Failure(AppError.UnknownException(token.error))
            is Ok -> {
                // NcmbDeviceTokenSource hands the installation's objectId first, then its token.
                val (objectId, deviceToken) = token.value
                // A null popinfoId is sent as an empty string.
                when (val result = authDataSource.registerDeviceToken(objectId, deviceToken, DEVICE_TYPE, popinfoId.orEmpty())) {
                    is Ok -> Success(Unit)
                    is Err -> result
                }
            }
        }

    override suspend fun clearMember() {
        preferences.memberId = ""
    }

    override suspend fun clearRank() {
        preferences.memberRank = ""
    }

    override suspend fun saveDeviceToken() {
        preferences.isDeviceTokenRegistered = true
    }

    private companion object {
        const val DEVICE_TYPE = "android"
    }
}
