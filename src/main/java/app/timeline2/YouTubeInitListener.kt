/*
 * Runs when the YouTube player for a timeline row is ready. It hides the given view, then either
 * cues the video paused or, when playOnReady is set, mutes it and starts it. The shared Ref flag
 * lets the caller change playOnReady after building this listener. While the fragment's
 * hasYoutubeInit is true, a muted start only cues the video and clears that flag, so later starts
 * load and play. Each call records the row position in fragment.loadedPositions.
 */
package app.timeline2

import android.view.View
import androidx.core.view.isGone
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import kotlin.jvm.internal.Ref

class YouTubeInitListener(
  val view: View,
  val playOnReady: Ref.BooleanRef,
  val fragment: TimeLineFragment,
  val videoId: String,
  val position: Int,
) : YouTubePlayerCallback {

  override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
    val logger = timber.log.Timber
    logger.tag("[YOUTUBE]")
    logger.d("YOUTUBE Timeline>>>>onYouTubePlayer INIT")
    view.isGone = true
    if (playOnReady.element) {
      youTubePlayer.mute()
      if (fragment.hasYoutubeInit) {
        youTubePlayer.cueVideo(videoId, 0f)
        fragment.hasYoutubeInit = false
      } else {
        youTubePlayer.loadOrCueVideo(fragment.lifecycle, videoId, 0f)
        youTubePlayer.seekTo(0f)
        youTubePlayer.play()
      }
    } else {
      youTubePlayer.cueVideo(videoId, 0f)
    }
    fragment.loadedPositions.add(position)
  }
}
