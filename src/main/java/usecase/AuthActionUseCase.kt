package usecase

import android.net.Uri
import app.charge.ChargeResult
import com.github.michaelbull.result.get
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.AuthRepository
import result.Result2

/**
 * The biometric steps of the signed-in member that rest on the secret key: whether one is enrolled,
 * the password check that precedes enrolling, and the charge page's card state. [mode] tells apart
 * the screens that share this class; every mode uses the same repository calls.
 */
class AuthActionUseCase @JvmOverloads constructor(
    @JvmField val authRepository: AuthRepository,
    @JvmField val mode: Int = 0,
) {

    /** Whether a secret key is enrolled for this device (biometric sign-in set up). */
    suspend operator fun invoke(): Result2<Boolean, AppError.LocalStorageException> =
        authRepository.isSecretKeyExist()

    suspend fun execute(): Result2<Boolean, AppError.LocalStorageException> = invoke()

    /** Checks [password] with the server; emits the auth token it answers with, or null when refused. */
    operator fun invoke(password: String): Flow<String?> = flow {
        emit(authRepository.checkPassword(password).get()?.authToken)
    }

    /** The card state of the charge page, with the page that explains the setting still needed. */
    fun loadUrl(url: String, hasCard: Boolean): ChargeResult =
        ChargeResult.CardRegistered(hasCard, Uri.parse(url))
}
