package com.torronor.majica.extension

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The player's own controls, as the older home screen switches them off. The player library in the
 * build (core 12) draws no controls of its own: the view shows YouTube's iframe player, whose
 * controls are chosen when it is initialized. So these switches have nothing to act on and leave
 * the player as it is.
 */
class PlayerUiController internal constructor() {
    fun showYouTubeButton(show: Boolean) = Unit
    fun showVideoTitle(show: Boolean) = Unit
    fun showSeekBar(show: Boolean) = Unit
    fun showCurrentTime(show: Boolean) = Unit
    fun showDuration(show: Boolean) = Unit
}

/** The controls of this player view (see [PlayerUiController]). */
@Suppress("UnusedReceiverParameter")
fun YouTubePlayerView.getPlayerUiController(): PlayerUiController = PlayerUiController()
