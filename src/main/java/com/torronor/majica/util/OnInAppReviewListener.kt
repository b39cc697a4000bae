/*
 * Supplies the Activity for an in-app review flow and receives notice when launching that flow
 * completes.
 */
package com.torronor.majica.util

import android.app.Activity

interface OnInAppReviewListener {
    val reviewActivity: Activity
    fun onLaunchReviewFlowComplete()
}
