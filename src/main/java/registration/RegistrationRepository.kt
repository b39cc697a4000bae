package registration

import com.torronor.majica.domain.model.AppError
import result.Result2

/**
 * What the registration completion keeps about the new member's device: its push registration and
 * the member data cached before it.
 */
interface RegistrationRepository {
    /** True once this device's token has been registered for the member. */
    suspend fun isMemberRegistered(): Boolean

    /** True when a member id is kept. */
    suspend fun hasMemberId(): Boolean

    /** True when the member's rank is kept. */
    suspend fun isRankSaved(): Boolean

    /** Registers the device token (and the popinfo id, when there is one) with the backend. */
    suspend fun registerDeviceToken(popinfoId: String?): Result2<Unit, AppError>

    /** Forgets the cached member id. */
    suspend fun clearMember()

    /** Forgets the cached member rank. */
    suspend fun clearRank()

    /** Marks the device token as registered. */
    suspend fun saveDeviceToken()
}
