/*
 * A callable action that clears FLAG_SECURE from the activity window, so that window's content is
 * no longer blocked from screenshots.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.fragment.app.FragmentActivity
import android.view.WindowManager

internal class ScreenshotRemovalAction(
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
