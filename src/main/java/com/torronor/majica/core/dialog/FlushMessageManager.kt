/*
 * Shows a flush message by queuing a FlushDialogFragment on the hosting activity from its
 * lifecycleScope.
 */
package com.torronor.majica.core.dialog

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.core.base.QueuePopupActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlushMessageManager(activity: Activity) {
    val activity: QueuePopupActivity

    fun showFlushMessage(title: String?, subtitle: String?): Job {
        return activity.lifecycleScope.launch {
            val fragment = FlushDialogFragment.create(title, subtitle)
            activity.addAndShowBasePopup(fragment)
        }
    }

    init {
        // This throws ClassCastException when the activity is not a QueuePopupActivity.
        this.activity = activity as QueuePopupActivity
    }
}
