package app.timeline2

import android.view.View
import androidx.core.view.isGone
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment
import kotlin.jvm.internal.Ref

class YouTubeInitListener(
  val view: View,
  val playOnReady: Ref.BooleanRef,
  val fragment: TimeLineFragment,
  val videoId: String,
  val position: Int,
) : xh.b_2 {

  /**
   * The placeholder view is hidden on every init. The position is recorded whichever branch runs.
   */
  override fun a(youTubePlayer: wh.a_2) {
    val logger = timber.log.Timber
    logger.tag("[YOUTUBE]")
    logger.d("YOUTUBE Timeline>>>>onYouTubePlayer INIT")
    view.isGone = true
    if (playOnReady.element) {
      youTubePlayer.i()
      if (fragment.hasYoutubeInit) {
        youTubePlayer.e(videoId, 0f)
        // hasYoutubeInit is consumed here, so later inits take the other branch.
        fragment.hasYoutubeInit = false
      } else {
        h3.c.D(youTubePlayer, fragment.lifecycle, videoId)
        youTubePlayer.a(0f)
        youTubePlayer.f()
      }
    } else {
      youTubePlayer.e(videoId, 0f)
    }
    fragment.loadedPositions.add(position)
  }
}
