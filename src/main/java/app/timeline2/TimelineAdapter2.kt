/*
 * Renders a timeline of two row kinds, slide images and YouTube videos. The row layout is chosen
 * from the item's subtype, and that layout id doubles as the view type. Both holders load a
 * thumbnail with a 400 ms transition and a listener that toggles the placeholder. Video rows also
 * prepare an embedded player and hand it, with their views, to playerCallback, which is set from
 * outside. Slide taps go straight to onSlideClick, while video taps go through ClickDispatcher
 * code 3 to onVideoClick.
 */
package app.timeline2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ClickDispatcher
import com.torronor.majica.R
import databinding.ItemSlideTimelineBinding
import databinding.ItemSlideVideoBinding
import app.timeline2.TimelineUiItem2.SlideTimelineUiItem
import app.timeline2.TimelineUiItem2.SlideVideoUiItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class TimelineAdapter2(
    val imageLoader: a3.d_2,
    val onSlideClick: (SlideTimelineUiItem) -> Unit,
    val onVideoClick: (SlideVideoUiItem) -> Unit,
) : ListAdapter<TimelineUiItem2, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<TimelineUiItem2>() {
        /**
         * Items match only when both are the same subtype with equal ids, so a video and a slide
         * that share an id are still different rows. areContentsTheSame then decides by full
         * equality whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: TimelineUiItem2, newItem: TimelineUiItem2): Boolean =
            when {
                oldItem is SlideVideoUiItem && newItem is SlideVideoUiItem -> oldItem.id == newItem.id
                oldItem is SlideTimelineUiItem && newItem is SlideTimelineUiItem -> oldItem.id == newItem.id
                else -> false
            }

        override fun areContentsTheSame(oldItem: TimelineUiItem2, newItem: TimelineUiItem2): Boolean =
            oldItem == newItem
    },
) {
    // This when has no else branch, so it compiles only because these two subtypes cover every
    // TimelineUiItem2. A new subtype must be added here and in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SlideVideoUiItem -> R.layout.item_slide_video
        is SlideTimelineUiItem -> R.layout.item_slide_timeline
    }

    // While this is null, video rows take the fallback path in bind and show only the thumbnail.
    var playerCallback: TimelinePlayerCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_slide_video -> {
                val binding = ItemSlideVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(binding)
            }

            R.layout.item_slide_timeline -> {
                val binding = ItemSlideTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TimelineViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends TimelineBaseViewHolder, so this cast holds. Each bind
        // then casts the item to its own subtype, which relies on getItemViewType having paired
        // item and holder.
        val item = getItem(position)
        (holder as TimelineBaseViewHolder).bind(item)
    }

    abstract class TimelineBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: TimelineUiItem2)
    }

    inner class VideoViewHolder(
        val binding: ItemSlideVideoBinding,
    ) : TimelineBaseViewHolder(binding) {

        init {
            // Clicks go through ClickDispatcher with code 3, which reads this holder's position
            // and calls onVideoClick.
            binding.clickLayout.setOnClickListener(ClickDispatcher(this, this@TimelineAdapter2, 3))
        }

        override fun bind(item: TimelineUiItem2) {
            item as SlideVideoUiItem

            val imageEmpty = binding.imageEmpty

            // The placeholder is reset on every bind because holders are recycled, and an earlier
            // load may have hidden it.
            imageEmpty.isVisible = true

            // Cross-fade of 400 ms
            val transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            transitionOptions.v = s2.a_2(400)
            imageLoader.p(item.movieThumbnailUrl)
                .j()
                .U(transitionOptions)
                .N(VideoImageListener(binding))
                .M(binding.imageThumbnail)

            // If the player view has not been created yet, this does nothing, because creation
            // happens further down in bind.
            binding.safeYouTubePlayerView.youTubePlayerView?.tag = absoluteAdapterPosition

            // A null movieUrl counts as empty, so the row hides the player and shows only the
            // thumbnail.
            val youtubeId = item.movieUrl ?: ""
            if (youtubeId.isNotEmpty()) {
                binding.safeYouTubePlayerView.isVisible = true

                if (binding.safeYouTubePlayerView.youTubePlayerView == null) {
                    binding.safeYouTubePlayerView.createYouTubePlayerView()
                }
                val videoView = binding.safeYouTubePlayerView.youTubePlayerView
                // handled is true only when both a player view and playerCallback exist. In that
                // case the callback receives the position, player, id and row views.
                val handled = videoView?.let { video ->
                    playerCallback?.let {
                        it.setVideoView(
                            position = bindingAdapterPosition,
                            videoView = video,
                            youtubeId = youtubeId,
                            imageThumbnail = binding.imageThumbnail,
                            progressBarVideo = binding.progressBarVideo,
                            titleVideo = item.title,
                            imageEmpty = imageEmpty,
                        )
                        return@let true
                    } ?: false
                } ?: false

                // Without a player view or a callback, the thumbnail and placeholder stay visible,
                // and any player the callback already shows is hidden.
                if (!handled) {
                    // hide the video view, showing MovieThumbnail
                    binding.imageThumbnail.isVisible = true
                    imageEmpty.isVisible = true
                    playerCallback?.hideVideoView()
                }

                // The progress bar is hidden on both paths, even though the callback also received
                // it as progressBarVideo.
                binding.progressBarVideo.isGone = true
            } else {
                // No video id: the player is hidden and the thumbnail is kept visible.
                binding.safeYouTubePlayerView.isVisible = false
                binding.imageThumbnail.isVisible = true
            }
        }

        private inner class VideoImageListener(
            private val binding: ItemSlideVideoBinding,
        ) : q2.d_2<Drawable> {
            override fun a(resource: Drawable?): Boolean {
                // Show the loaded image and hide the placeholder
                binding.imageThumbnail.setBackgroundResource(R.color.neutral0)
                // isInvisible keeps the placeholder's layout space, unlike isGone, so the row's
                // size does not change when the image appears.
                binding.imageEmpty.isInvisible = true
                return false
            }

            override fun b(): Boolean {
                // Keep the placeholder visible
                binding.imageEmpty.isVisible = true
                return false
            }
        }
    }

    inner class TimelineViewHolder(
        val binding: ItemSlideTimelineBinding,
    ) : TimelineBaseViewHolder(binding) {

        init {
            binding.clickLayout.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The cast holds because only TimelineViewHolder, which is created for
                    // SlideTimelineUiItem rows, registers this listener.
                    onSlideClick(getItem(position) as SlideTimelineUiItem)
                }
            }
        }

        override fun bind(item: TimelineUiItem2) {
            item as SlideTimelineUiItem

            // The placeholder is reset on every bind, as in video rows, because a recycled holder
            // may still have it hidden.
            binding.imageEmpty.isVisible = true

            // Cross-fade of 400 ms
            val transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions()
            transitionOptions.v = s2.a_2(400)
            // This is the same chain as for video rows, but with the slide's thumbnailUrl and its
            // own listener.
            imageLoader.p(item.thumbnailUrl)
                .j()
                .U(transitionOptions)
                .N(TimelineImageListener(binding))
                .M(binding.imageThumbnail)
        }

        private inner class TimelineImageListener(
            private val binding: ItemSlideTimelineBinding,
        ) : q2.d_2<Drawable> {
            override fun a(resource: Drawable?): Boolean {
                // Show the loaded image and hide the placeholder
                binding.imageThumbnail.setBackgroundResource(R.color.neutral0)
                binding.imageEmpty.isInvisible = true
                return false
            }

            override fun b(): Boolean {
                // Keep the placeholder visible
                binding.imageEmpty.isVisible = true
                return false
            }
        }
    }

    // setVideoView gets the row's adapter position, the prepared player, the YouTube id, the title
    // and the row views. hideVideoView is called when a video row cannot hand these over.
    interface TimelinePlayerCallback {
        fun setVideoView(
            position: Int,
            videoView: YouTubePlayerView,
            youtubeId: String,
            imageThumbnail: View,
            progressBarVideo: View,
            titleVideo: String,
            imageEmpty: View,
        )

        fun hideVideoView()
    }
}
