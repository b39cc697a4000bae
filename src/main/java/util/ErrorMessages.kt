package util

import android.content.Context
import app.auth.signinemail.ModelMapper.toReadableError
import app.error2.ReadableError
import com.torronor.majica.domain.model.AppError

/**
 * The message, link, button and flags an error dialog shows for this error (the app's readable
 * error); no error at all reads as an unknown one.
 */
fun AppError?.errorMessageFor(context: Context): ReadableError {
    val readable = (this ?: AppError.UnknownException(null)).toReadableError(context)
    return ReadableError(
        readable.message,
        readable.link,
        readable.button,
        readable.isMaintenanceError,
        readable.isAppAuthError,
        readable.isOfflineError,
        readable.isCallCancellation,
        0,
    )
}
