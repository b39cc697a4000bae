package com.torronor.majica.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Asks the user for a store review. The build has no Play in-app review library, so the review
 * flow is the app's store page (market:, else the web page); the listener is told when it has
 * been launched.
 */
object InAppReviewHelper {
    fun launch(listener: OnInAppReviewListener) {
        val activity = listener.reviewActivity
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (e2: ActivityNotFoundException) {
                Timber.w(e2, "No store to review in")
                return
            }
        }
        listener.onLaunchReviewFlowComplete()
    }
}
