package util

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.features.homepopup.args.ForceUpdateDataItem
import com.torronor.majica.features.homepopup.args.NoticeDataItem

/** Whether the user lets the app post notifications (the system setting). */
fun isNotificationEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

/** The force-update notice from the server, as the force-update popup takes it. */
fun ContentNotificationNews.Config.ForceUpdate.toForceUpdateDataItem(): ForceUpdateDataItem =
    ForceUpdateDataItem(
        notice = NoticeDataItem(contextPath = notice.contextPath, title = notice.title),
        status = status,
    )
