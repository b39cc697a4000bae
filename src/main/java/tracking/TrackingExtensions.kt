package tracking

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports an event by its own name with string parameters from an activity, outside the injected
 * tracker. Names the analytics SDK rejects are dropped by it.
 */
fun Activity.trackEvent(eventName: String, params: Map<String, String?>) {
    FirebaseAnalytics.getInstance(this).logEvent(
        eventName,
        Bundle().apply { params.forEach { (name, value) -> if (value != null) putString(name, value) } }
    )
}
