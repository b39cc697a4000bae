/*
 * Feeds PopupData items into recommendation rows, each holding a thumbnail and a YouTube player
 * slot. The adapter picks the row layout from recommendType and sets click handlers. It hands each
 * row's player view to an OnShowPlayYoutubeListener, which does the video setup. playingVideoKey
 * is shared by all rows and marks, as "type_position", the one row that should play; the first
 * valid-video row bound while it is null claims it. setYoutubeListener and setPlayingVideoKey need
 * to be called before rows are bound, otherwise the listener call is skipped and the key is chosen
 * by the first bind.
 */
package com.torronor.majica.ui.main.home

import android.view.View
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.addCorner
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.extension.setProgressVisible
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.torronor.majica.ui.view.SafeYouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import me.prilarel.domain.pojo.PopupData

class RecommendAdapter(val recommendType: Int) :
    BaseAdapter<PopupData, RecommendAdapter.RecommendViewHolder>(true) {

    var itemClickListener: ((PopupData) -> Unit)? = null
    private var youtubeListener: OnShowPlayYoutubeListener? = null
    private var playingVideoKey: String? = null

    override fun getItemLayoutResId(position: Int): Int {
        // Only type 1 gets item_recommend_1; every other value, including RECOMMEND_TYPE_2 and
        // RECOMMEND_TYPE_3, uses item_recommend_2.
        return if (recommendType == RECOMMEND_TYPE_1) R.layout.item_recommend_1 else R.layout.item_recommend_2
    }

    fun setYoutubeListener(mCallback: OnShowPlayYoutubeListener) {
        this.youtubeListener = mCallback
    }

    fun setPlayingVideoKey(playingVideoKey: String?) {
        this.playingVideoKey = playingVideoKey
    }

    override fun createViewHolder(view: View, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val item = items[position]
        // The overlay view here and the player view in bindView both pass taps to
        // itemClickListener with the same item; while no listener is set, taps do nothing.
        holder.clickVideoView!!.setOnSafeClickListener {
            if (itemClickListener != null) {
                itemClickListener!!.invoke(item)
            }
        }
        holder.bindView(item, position)
    }

    inner class RecommendViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.pv_youtube_view)
        var safeYouTubePlayerView: SafeYouTubePlayerView? = null

        @BindView(R.id.v_youtube_click)
        var clickVideoView: View? = null

        fun bindView(popupData: PopupData, position: Int) {

            safeYouTubePlayerView!!.setOnSafeClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.invoke(popupData)
                }
            }

            // Rounding and image loading run only when thumbnailUrl is non-null; otherwise the
            // image view is left untouched by this bind.
            popupData.thumbnailUrl?.let {
                safeYouTubePlayerView!!.ivRecommend.addCorner(itemView.context.resources.getDimension(R.dimen.dimen_10))
                safeYouTubePlayerView!!.ivRecommend.loadImageUrl(it)
            }

            // When the player view is in fallback mode, the whole video branch is skipped and only
            // the thumbnail step above applies.
            if (!safeYouTubePlayerView!!.isFallback) {
                if (popupData.isValidVideoUrl) {
                    // Example: with recommendType 1, the key still null and a valid video at
                    // position 0, the key becomes "1_0", so that row gets isPlayVideo true and
                    // rows bound later get false.
                    if (playingVideoKey == null) {
                        playingVideoKey = "$recommendType" + "_" + position
                    }
                    // The tag is rewritten on every bind, so a recycled player view carries its
                    // current position.
                    safeYouTubePlayerView!!.youTubePlayerView.tag = position
                    youtubeListener?.showYoutube(
                        recommendType,
                        position,
                        safeYouTubePlayerView!!.youTubePlayerView,
                        popupData.getYoutubeId(),
                        playingVideoKey == "$recommendType" + "_" + position
                    )
                } else {
                    // Without a valid video URL the listener is not called, and the progress
                    // indicator is hidden.
                    safeYouTubePlayerView!!.youTubePlayerView.setProgressVisible(false)
                }
            }
        }
    }

    interface OnShowPlayYoutubeListener {

        fun showYoutube(
            recommendType: Int,
            position: Int,
            youTubePlayerView: YouTubePlayerView,
            youtubeId: String?,
            isPlayVideo: Boolean
        )
    }

    companion object {

        const val RECOMMEND_TYPE_1 = 1
        const val RECOMMEND_TYPE_2 = 2
        const val RECOMMEND_TYPE_3 = 3
    }
}
