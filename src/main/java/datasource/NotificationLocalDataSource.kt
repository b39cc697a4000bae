package datasource

import com.torronor.majica.datalocal.model.NotificationDataLocal
import com.torronor.majica.domain.model.AppError
import result.Result2

/** Reads the notification data a push carries as JSON. */
interface NotificationLocalDataSource {
    suspend fun parseNotificationLocalData(json: String): Result2<NotificationDataLocal, AppError.LocalStorageException>
}
