/*
 * Searches the player view's whole child tree and sets each ProgressBar found to VISIBLE or GONE;
 * other views are left alone.
 */
package com.torronor.majica.extension

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/** Shows or hides the loading indicators (progress bars) inside the player view. */
fun YouTubePlayerView.setProgressVisible(visible: Boolean) {
    fun walk(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ProgressBar -> child.visibility = if (visible) View.VISIBLE else View.GONE
                is ViewGroup -> walk(child)
            }
        }
    }
    // Starts at the player view itself, so bars nested at any depth are reached.
    walk(this)
}
