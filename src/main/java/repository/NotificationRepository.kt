package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.NotificationData
import result.Result2

/** Notification data kept for a push id. */
interface NotificationRepository {
    suspend fun parseToNotificationData(id: String): Result2<NotificationData, AppError>
}
