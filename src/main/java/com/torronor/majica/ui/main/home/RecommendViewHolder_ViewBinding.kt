/*
 * Connects a RecommendViewHolder's two view fields to views in its row when constructed, and
 * clears them again on unbind.
 */
package com.torronor.majica.ui.main.home

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.torronor.majica.R
import com.torronor.majica.ui.view.SafeYouTubePlayerView

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
class `RecommendAdapter$RecommendViewHolder_ViewBinding` @UiThread constructor(
    target: RecommendAdapter.RecommendViewHolder,
    view: View
) : Unbinder {
    private var target: RecommendAdapter.RecommendViewHolder? = target

    /**
     * Unbinding works once: the first call nulls the stored holder and its view fields, and any
     * later call throws IllegalStateException.
     */
    override fun unbind() {
        val target: RecommendAdapter.RecommendViewHolder =
            this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.safeYouTubePlayerView = null
        target.clickVideoView = null
    }

    init {
        // Both lookups throw if the id is missing, and this one also throws if the view is not a
        // SafeYouTubePlayerView, so a layout lacking these views fails when the holder is created.
        target.safeYouTubePlayerView = Utils.findRequiredViewAsType(
            view,
            R.id.pv_youtube_view,
            "field 'safeYouTubePlayerView'",
            SafeYouTubePlayerView::class.java
        )
        target.clickVideoView =
            Utils.findRequiredView(view, R.id.v_youtube_click, "field 'clickVideoView'")
    }
}
