package errors

import android.content.Context
import app.auth.signinemail.ModelMapper.toReadableError
import com.torronor.majica.domain.model.AppError

/**
 * What an error dialog shows for an AppError: the server's title (first error's messages), the
 * readable message, link and button, and whether the dialog may be dismissed (maintenance) or
 * closes on its action (app-auth), as ErrorAlertDialogFragment.Builder.copyFrom maps them.
 */
data class ErrorData(
    val title: String?,
    val message: String,
    val link: AppError.ApiException.Link?,
    val ctaText: AppError.ApiException.ErrorButton?,
    val isDismissible: Boolean,
    val isCloseOnAction: Boolean,
)

fun AppError.getErrorData(context: Context): ErrorData {
    val readable = toReadableError(context)
    val title = (this as? AppError.ApiException.ServerException)?.errors?.firstOrNull()?.messages?.title
    return ErrorData(
        title = title,
        message = readable.message,
        link = readable.link,
        ctaText = readable.button,
        isDismissible = readable.isMaintenanceError,
        isCloseOnAction = readable.isAppAuthError,
    )
}
