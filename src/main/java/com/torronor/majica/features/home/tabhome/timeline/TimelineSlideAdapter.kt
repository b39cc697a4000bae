package com.torronor.majica.features.home.tabhome.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.timeline2.TimelineUiItem2
import com.bumptech.glide.RequestManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import databinding.ItemSlideTimelineBinding
import databinding.ItemSlideVideoBinding
import util.getYoutubeVideoId

/**
 * The pages of the timeline's slide banner: image slides and YouTube video slides. A tap on an
 * image slide opens its link ([onOpenScheme]) and is tracked ([onSlideTracked]); a video slide
 * hands its player view to [playerCallback], which initialises the player.
 */
class TimelineSlideAdapter(
    private val glide: RequestManager,
    private val onOpenScheme: (String) -> Unit,
    private val onSlideTracked: () -> Unit,
) : ListAdapter<TimelineUiItem2, TimelineSlideAdapter.TimelineViewHolder>(DiffCallback) {

    /** Sets up the YouTube player of a video slide when its page is bound. */
    interface TimelinePlayerCallback {
        fun onYoutubeSlideInit(
            position: Int,
            ytb: YouTubePlayerView,
            videoId: String,
            ytbI: View,
            ytbH: View,
            title: String,
            item: View,
        )
    }

    var playerCallback: TimelinePlayerCallback? = null

    /** Told of each slide tap; cleared with the view. */
    var slideListener: ((TimelineUiItem2) -> Unit)? = null

    class TimelineViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the pages; null empties the banner. */
    fun setItems(items: List<TimelineUiItem2>?) {
        submitList(items?.toList())
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is TimelineUiItem2.SlideVideoUiItem) VIEW_TYPE_VIDEO else VIEW_TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == VIEW_TYPE_VIDEO) {
            ItemSlideVideoBinding.inflate(inflater, parent, false)
        } else {
            ItemSlideTimelineBinding.inflate(inflater, parent, false)
        }
        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TimelineUiItem2.SlideTimelineUiItem -> {
                val binding = holder.binding as ItemSlideTimelineBinding
                glide.load(item.thumbnailUrl).into(binding.imageThumbnail)
                binding.clickLayout.setOnClickListener { onSlideClick(item) }
            }
            is TimelineUiItem2.SlideVideoUiItem -> {
                val binding = holder.binding as ItemSlideVideoBinding
                glide.load(item.movieThumbnailUrl ?: item.thumbnailUrl).into(binding.imageThumbnail)
                val videoId = item.movieUrl?.let { getYoutubeVideoId(it) }
                // A copy at either end of the looping pager has no movie url and stays a picture.
                val playerView: YouTubePlayerView? = binding.safeYouTubePlayerView.youTubePlayerView
                if (!videoId.isNullOrEmpty() && playerView != null) {
                    playerView.tag = position
                    playerCallback?.onYoutubeSlideInit(
                        position,
                        playerView,
                        videoId,
                        binding.imageThumbnail,
                        binding.progressBarVideo,
                        item.title.orEmpty(),
                        binding.clickLayout,
                    )
                }
            }
        }
    }

    /** Opens a tapped image slide's link. */
    fun onSlideClick(item: TimelineUiItem2.SlideTimelineUiItem) {
        slideListener?.invoke(item)
        onSlideTracked()
        item.url?.let(onOpenScheme)
    }

    private object DiffCallback : DiffUtil.ItemCallback<TimelineUiItem2>() {
        override fun areItemsTheSame(oldItem: TimelineUiItem2, newItem: TimelineUiItem2): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TimelineUiItem2, newItem: TimelineUiItem2): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
    }
}
