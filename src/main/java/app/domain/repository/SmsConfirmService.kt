package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.SMSConfirmRequest
import result.Result2

/**
 * Confirms with a request, giving Unit on success or AppError on failure.
 */
interface SmsConfirmService {
    suspend fun smsConfirm(request: SMSConfirmRequest): Result2<Unit, AppError>
}
