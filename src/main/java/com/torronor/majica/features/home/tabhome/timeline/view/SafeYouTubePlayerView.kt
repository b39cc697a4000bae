/*
 * Wraps a YouTube player view in a FrameLayout and leaves the player out once a shared
 * PlayerFallbackState is marked failed. The init block creates the shared state if it is missing.
 * It then tries addPlayerView. Any exception during that attempt marks the state failed. After
 * that, this instance and every later one stays an empty frame.
 */
package com.torronor.majica.features.home.tabhome.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torronor.majica.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import logging.Logger2
import app.shared.PlayerFallbackState

class SafeYouTubePlayerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Null until addPlayerView creates the player, and stays null while the shared state is marked
     * failed.
     */
    var youTubePlayerView: YouTubePlayerView? = null

    init {
        LayoutInflater.from(context)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SafeYouTubePlayerView)
        try {
            if (PlayerFallbackState.instance == null) {
                PlayerFallbackState.instance = PlayerFallbackState()
            }

            if (PlayerFallbackState.instance?.failed != true) {
                addPlayerView()
            }
        } catch (e: Exception) {
            if (PlayerFallbackState.instance == null) {
                PlayerFallbackState.instance = PlayerFallbackState()
            }

            PlayerFallbackState.instance?.failed = true
        }
        typedArray.recycle()
    }

    fun addPlayerView() {
        if (PlayerFallbackState.instance == null) {
            PlayerFallbackState.instance = PlayerFallbackState()
        }

        if (PlayerFallbackState.instance?.failed == true) {
            return
        }

        // Only the first successful call adds a child, so repeated calls never stack a second
        // player into the frame.
        if (youTubePlayerView == null) {
            youTubePlayerView = YouTubePlayerView(context, null, 0)
            this.addView(youTubePlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDetachedFromWindow() {
        Logger2.instance.log("SafeYouTubePlayerView onDetachedFromWindow")
        super.onDetachedFromWindow()
    }
}
