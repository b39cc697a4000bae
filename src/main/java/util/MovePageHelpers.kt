package util

import android.app.Activity
import com.torronor.majica.domain.model.message.MessageTab
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.BaseMainActivity
import timber.log.Timber

/** The timeline tab a move-page link names (its tab query), null for a name the app doesn't know. */
fun timelineTabOf(tab: String): TimelineTab? =
    TimelineTab.values().firstOrNull { it.name.equals(tab, ignoreCase = true) }

/** The message tab a move-page link names (its tab query); NEWS for a name the app doesn't know. */
fun messageTabOf(tab: String): MessageTab =
    MessageTab.values().firstOrNull { it.name.equals(tab, ignoreCase = true) } ?: MessageTab.NEWS

/** Reports a screen view by its screen name, when it is one of the app's analytics screens. */
fun trackScreenView(activity: Activity, screenName: String) {
    val screen = FirebaseAnalyticsScreenId.values().firstOrNull { it.screenName == screenName }
    Timber.tag("ScreenView").d("$screenName -> $screen")
    if (screen != null && activity is BaseMainActivity) {
        activity.firebaseAnalyticsTracker.trackScreenView(screen)
    }
}
