/*
 * Feeds a RecyclerView with four kinds of timeline rows: banners, timeline entries, a footer and
 * one slide row. Changes in the list are found by diffing with TimelineDiffCallback. Each row kind
 * uses its layout resource id as its view type, so onCreateViewHolder maps that id back to the
 * matching binding and holder. Every holder follows one sequence: bind fills content and logs
 * impressions, window attach binds again and calls bindPlayer, and window detach calls
 * releasePlayer to free any YouTube player view. Video rows hand their player view to the shared
 * playerListener. The slide row passes its whole lifecycle to the onSlideReady, onSlideAttached,
 * onSlideDetached and onVisibilityChanged callbacks.
 */
package app.timeline2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.FirebaseAnalyticsTracker
import viewbinding.findInflateMethod
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import logging.Logger2
import com.torronor.majica.R
import databinding.BannerItemBinding
import databinding.TimelineFooterItemBinding
import databinding.TimelineItemBinding
import databinding.TimelineSlideLayoutBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The constructor callbacks are the adapter's only way out to its owner. Clicks go through
 * onTimelineClick and onBannerClick, and the slide row's lifecycle goes through the slide
 * callbacks and onVisibilityChanged. The imageLoader and analyticsTracker are shared by every
 * holder the adapter creates.
 */
class TimelineAdapter(
    private val imageLoader: RequestManager,
    val onTimelineClick: (TimelineUiItem.TimelineItem) -> Unit,
    private val onBannerClick: (TimelineUiItem.BannerItem) -> Unit,
    private val analyticsTracker: FirebaseAnalyticsTracker,
    val onSlideReady: (TimelineUiItem.SlideBannerItem) -> Unit,
    val onSlideAttached: () -> Unit,
    val onSlideDetached: () -> Unit,
    val onVisibilityChanged: (Boolean) -> Unit
) : ListAdapter<TimelineUiItem, RecyclerView.ViewHolder>(TimelineDiffCallback()) {

    /**
     * The slide holder this adapter created last (each slide row gets its own).
     */
    var slideViewHolder: SlideViewHolder? = null
    /**
     * Set from outside and read on each bind and bindPlayer call. While it is null, no video row
     * starts playback, and the row's thumbnail is left visible.
     */
    var playerListener: VideoPlayerListener? = null

    /**
     * Implemented by the owner to play a video. It receives the row position, the player view to
     * use, the video code, and the thumbnail and progress views so it can switch between them
     * while loading.
     */
    interface VideoPlayerListener {
        fun onPlayVideo(
            position: Int,
            youTubePlayerView: YouTubePlayerView,
            videoCode: String,
            thumbnailView: View,
            progressView: View,
            title: String?,
            duration: String?
        )
    }

    /**
     * RecyclerView reads these ids only when stable ids are enabled. For example, a BannerItem
     * with index 2 gets -3, a TimelineItem with index 5 gets 4, a FooterItem with index 7 gets 7,
     * and the slide row always gets -1.
     */
    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is TimelineUiItem.BannerItem        -> -(item.index + 1).toLong()
        is TimelineUiItem.TimelineItem      -> (item.index - 1).toLong()
        is TimelineUiItem.FooterItem        -> item.index.toLong()
        is TimelineUiItem.SlideBannerItem   -> -1L
    }

    /**
     * Each layout resource id is unique per row kind, so it serves directly as the view type, and
     * onCreateViewHolder switches on the same ids.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimelineUiItem.BannerItem -> R.layout.banner_item_layout
        is TimelineUiItem.TimelineItem -> R.layout.timeline_item_layout
        is TimelineUiItem.FooterItem -> R.layout.timeline_footer_item_layout
        is TimelineUiItem.SlideBannerItem -> R.layout.timeline_slide_layout
    }

    // Calls the generated static inflate(LayoutInflater, ViewGroup, Boolean) of the binding without attaching it.
    private inline fun <reified T : ViewBinding> ViewGroup.inflateBinding(): T {
        // Takes the inflater from the parent's context, so the row picks up the parent's theme.
        val inflater = LayoutInflater.from(context)
        val method = findInflateMethod(T::class.java)
        // The call below passes exactly three arguments, so a binding whose inflate method has any
        // other parameter count fails here with IllegalArgumentException instead of failing inside
        // the reflective call.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${T::class.java.simpleName}.inflate"
        }
        // The receiver is null because the generated inflate method is static. The false argument
        // leaves the view detached, because RecyclerView adds item views to itself.
        return method.invoke(null, inflater, this, false) as T
    }

    /**
     * The viewType values are the layout ids returned by getItemViewType. For example,
     * R.layout.timeline_item_layout builds a TimelineViewHolder around a TimelineItemBinding. Any
     * other value throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.banner_item_layout -> BannerViewHolder(parent.inflateBinding<BannerItemBinding>())
            R.layout.timeline_item_layout -> TimelineViewHolder(parent.inflateBinding<TimelineItemBinding>())
            R.layout.timeline_footer_item_layout -> FooterViewHolder(parent.inflateBinding<TimelineFooterItemBinding>())
            R.layout.timeline_slide_layout -> {

                // A holder is never handed out twice: RecyclerView may hold the old slide row
                // while it makes a new one (a changed list, a data set change).
                slideViewHolder = SlideViewHolder(parent.inflateBinding<TimelineSlideLayoutBinding>())
                // Returns the holder that was just stored.
                slideViewHolder!!
            }

            else -> error("Unknown viewType=$viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Every holder this adapter creates extends BaseViewHolder, so this cast holds for all of
        // them.
        holder as BaseViewHolder
        Logger2.log("onViewAttachedToWindow ${holder.position}  $itemCount")
        // Bound at its row in the current list (after a new list, holder.position is the row before it
        // during the layout); a holder with no row there (NO_POSITION) is not bound.
        if (holder.bindingAdapterPosition !in 0 until itemCount) return

        if (holder.position <= itemCount-1) {
            // This binds again from the current list. A holder reattached from RecyclerView's
            // cache skips onBindViewHolder, so this call refreshes it. For a freshly bound row,
            // bind and its impression logging run a second time here.
            holder.bind(getItem(holder.bindingAdapterPosition))
        }
        Logger2.log("onViewAttachedToWindow ${holder.position}")

        // The slide holder starts its player and reports itself visible. Every other holder sets
        // up its player.
        if (holder is SlideViewHolder) {
            // bindPlayer runs before the row is reported visible, so onSlideAttached fires before
            // onVisibilityChanged(true).
            holder.bindPlayer(getItem(holder.bindingAdapterPosition))
            onVisibilityChanged(true)
        } else
            holder.bindPlayer(getItem(holder.bindingAdapterPosition))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BaseViewHolder
        Logger2.log("onViewDetachedFromWindow ${holder.position}")
        // The player is freed on every detach, and the next attach rebuilds it through bindPlayer.
        // For the slide row this also fires onSlideDetached before onVisibilityChanged(false).
        holder.releasePlayer()
        if (holder is SlideViewHolder) {
            onVisibilityChanged(false)
        }
     }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        // Only content is bound here; player setup waits until the view reaches the window.
        viewHolder.bind(getItem(position))
    }

    /**
     * Holders follow a three-step contract. bind fills the row from an item. bindPlayer prepares
     * playback once the view is attached. releasePlayer undoes that on detach. Each subclass casts
     * the item to its own kind, so an item of another kind throws ClassCastException.
     */
    abstract class BaseViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: TimelineUiItem)
        abstract fun bindPlayer(item: TimelineUiItem)
        abstract fun releasePlayer()
    }

    inner class SlideViewHolder(val binding: TimelineSlideLayoutBinding) :
        BaseViewHolder(binding) {
        /**
         * All slide content is filled by the owner through onSlideReady. This holder keeps no
         * state of its own beyond the binding it exposes.
         */
        override fun bind(item: TimelineUiItem) = onSlideReady(item as TimelineUiItem.SlideBannerItem)
        /**
         * Logs under the slide tag, then passes the attach to the owner. The item is not used
         * here.
         */
        override fun bindPlayer(item: TimelineUiItem) {
            Logger2.tag("[YOUTUBE_SLIDE]")
            Logger2.log("onAttached SlideVH")
            onSlideAttached()
        }

        override fun releasePlayer() {
            onSlideDetached()
        }
    }


    inner class BannerViewHolder(private val binding: BannerItemBinding) : BaseViewHolder(binding) {

        init {
            // The position is read when the click happens rather than at bind time, because rows
            // may have moved since. NO_POSITION, reported while the row is being removed or the
            // layout is pending, is ignored so getItem is never called with -1.
            binding.clickLayout.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION)
                    onBannerClick(getItem(pos) as TimelineUiItem.BannerItem)
            }
        }

        override fun bind(item: TimelineUiItem) {

            val banner = item as TimelineUiItem.BannerItem
            Logger2.log("thumbnailUrl=${banner.thumbnailUrl}")
            // Each bind sends a campaign event carrying the banner's analytics tag, alongside the
            // Firebase impression that follows.
            AlnovanTracking.trackEventWithMap(
                itemView.context,
                "campaign.detail",
                mapOf(Pair("campaign_info", banner.analyticsTag)),
                false
            )
            Logger2.log("firebaseAnalyticsTracker FirebaseAnalyticsEvent.IMPRESSIONS $bindingAdapterPosition")

            analyticsTracker.trackEvent(
                FirebaseAnalyticsEvent.IMPRESSIONS,
                mapOf(
                    FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to banner.analyticsTag,
                    FirebaseAnalyticsScreenParam.STORE_ID to banner.storeId.toString()
                ),
            )

            // The empty image is shown before the load starts and hidden only when Glide reports a
            // ready resource, so a failed or pending load keeps it on screen.
            binding.imageEmpty.visibility = View.VISIBLE
            // A movie banner uses movieThumbnailUrl when it is non-empty. For example, isMovie
            // true with movieThumbnailUrl "" or null falls back to thumbnailUrl, and isMovie null
            // counts as not a movie.
            var thumnailUrl = banner.thumbnailUrl
                if (banner.isMovie == true) {
                    if (!banner.movieThumbnailUrl.isNullOrEmpty())
                        thumnailUrl = banner.movieThumbnailUrl.toString()
                }

            imageLoader.load(thumnailUrl)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.img_banner_empty)
                .apply(RequestOptions())
                .listener(object : RequestListener<Drawable> {

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.imageEmpty.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.imageEmpty.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(binding.imageThumbnail)

                // A video is set up only when isMovie is true and movieUrl is non-empty. Any other
                // case hides the player container and keeps the thumbnail visible.
                if (banner.isMovie == true) {
                    val videoCode = banner.movieUrl
                    if (!videoCode.isNullOrEmpty()) {

                        binding.safeYouTubePlayerView.visibility = View.VISIBLE
                        binding.imageThumbnail.visibility = View.VISIBLE
                        // releasePlayer nulls the inner player view, so a row bound after a detach
                        // gets a new player view here.
                        if (binding.safeYouTubePlayerView.youTubePlayerView == null)
                            binding.safeYouTubePlayerView.addPlayerView()

                        val youTubePlayerView =
                            binding.safeYouTubePlayerView.youTubePlayerView
                        var loaded = false
                        if (youTubePlayerView != null) {
                            // The view is tagged with the holder's current layout position, the
                            // same value passed to onPlayVideo.
                            youTubePlayerView.tag = position
                            val titleYoutube = banner.title
                            // titleYoutube is preferred. If it is null or "", the banner's title
                            // is passed instead, and that may itself be null.
                            var title = banner.titleYoutube
                            if (title.isNullOrEmpty())
                                title = titleYoutube

                            // loaded becomes true only when a listener exists and receives the
                            // player. Otherwise the step below keeps the thumbnail showing.
                            playerListener?.let {
                                it.onPlayVideo(
                                    position,
                                    youTubePlayerView,
                                    videoCode,
                                    binding.imageThumbnail,
                                    binding.progressBarVideo,
                                    title,
                                    banner.duration
                                )
                                loaded = true
                            }
                        }
                        if (!loaded)
                            binding.imageThumbnail.visibility = View.VISIBLE
                    } else {
                        binding.imageThumbnail.visibility = View.VISIBLE
                        binding.safeYouTubePlayerView.visibility = View.GONE
                    }
                } else {
                    binding.imageThumbnail.visibility = View.VISIBLE
                    binding.safeYouTubePlayerView.visibility = View.GONE
                }
                // This runs last, after any onPlayVideo call has returned, so the progress view is
                // hidden when bind finishes.
                binding.progressBarVideo.visibility = View.GONE
        }

        /**
         * Repeats bind's video setup without reloading the image or logging. It is called on each
         * attach so that a player freed on detach is recreated. Since attach also calls bind,
         * onPlayVideo can be reached twice per attach.
         */
        override fun bindPlayer(item: TimelineUiItem) {
            val banner = item as TimelineUiItem.BannerItem
            if (banner.isMovie == true) {
                val videoCode = banner.movieUrl
                if (!videoCode.isNullOrEmpty()) {

                    binding.safeYouTubePlayerView.visibility = View.VISIBLE
                    binding.imageThumbnail.visibility = View.VISIBLE
                    if (binding.safeYouTubePlayerView.youTubePlayerView == null)
                        binding.safeYouTubePlayerView.addPlayerView()

                    val youTubePlayerView =
                        binding.safeYouTubePlayerView.youTubePlayerView
                    var loaded = false
                    if (youTubePlayerView != null) {
                        youTubePlayerView.tag = position
                        val titleYoutube = banner.title
                        var title = banner.titleYoutube
                        if (title.isNullOrEmpty())
                            title = titleYoutube

                        playerListener?.let {
                            it.onPlayVideo(
                                position,
                                youTubePlayerView,
                                videoCode,
                                binding.imageThumbnail,
                                binding.progressBarVideo,
                                title,
                                banner.duration
                            )
                            loaded = true
                        }
                    }
                    if (!loaded)
                        binding.imageThumbnail.visibility = View.VISIBLE
                } else {
                    binding.imageThumbnail.visibility = View.VISIBLE
                    binding.safeYouTubePlayerView.visibility = View.GONE
                }
            } else {
                binding.imageThumbnail.visibility = View.VISIBLE
                binding.safeYouTubePlayerView.visibility = View.GONE
            }
            binding.progressBarVideo.visibility = View.GONE

        }

        /**
         * Releases the player, removes it from its container and clears the reference. The null
         * then tells the next bind or bindPlayer to add a fresh player view.
         */
        override fun releasePlayer() {
            val youTubePlayerView =
                binding.safeYouTubePlayerView
            val youtubePlayer = youTubePlayerView.youTubePlayerView
            if (youtubePlayer != null) {
                youtubePlayer.release() // Important to release resources
                youTubePlayerView.removeView(youTubePlayerView.youTubePlayerView)
                youTubePlayerView.youTubePlayerView = null
            }
        }
    }

    /**
     * Works the same way as BannerViewHolder but for timeline entries. It also shows the message
     * text and the ended marker, and hides the thumbnail while a video takes over in bindPlayer.
     */
    inner class TimelineViewHolder(private val binding: TimelineItemBinding) : BaseViewHolder(binding) {

        init {
            binding.clickLayout.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION)
                    // A click reports the item at the row's position at click time. A row that has
                    // NO_POSITION is ignored.
                    onTimelineClick(getItem(pos) as TimelineUiItem.TimelineItem)
            }
        }

        override fun bind(item: TimelineUiItem) {

            val timeline = item as TimelineUiItem.TimelineItem
            binding.messageText.text = timeline.message

            Logger2.log("firebaseAnalyticsTracker FirebaseAnalyticsEvent.IMPRESSIONS $bindingAdapterPosition")
            // Each bind logs one impression carrying the entry's analytics tag and store id as a
            // string.
            analyticsTracker.trackEvent(
                FirebaseAnalyticsEvent.IMPRESSIONS,
                mapOf(
                    FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to timeline.analyticsTag,
                    FirebaseAnalyticsScreenParam.STORE_ID to timeline.storeId.toString()
                ),
            )

            // Thumbnail choice follows the banner rule: movieThumbnailUrl is used only for movies
            // with a non-empty value, and thumbnailUrl otherwise.
            var thumnailUrl = timeline.thumbnailUrl
            if (timeline.isMovie == true) {
                if (!timeline.movieThumbnailUrl.isNullOrEmpty())
                    thumnailUrl = timeline.movieThumbnailUrl.toString()
            }

            imageLoader.load(thumnailUrl)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.img_timeline_cell_empty)
                .apply(RequestOptions())
                .listener(object : RequestListener<Drawable> {

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.imageEmpty.visibility = View.INVISIBLE
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.imageEmpty.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(binding.imageThumbnail)

            if (timeline.isMovie == true) {
                val videoCode = timeline.movieUrl
                if (!videoCode.isNullOrEmpty()) {

                    binding.safeYouTubePlayerView.visibility = View.VISIBLE
                    binding.imageThumbnail.visibility = View.VISIBLE
                    // A player view is added only when none is present, which happens on first
                    // bind and after releasePlayer.
                    if (binding.safeYouTubePlayerView.youTubePlayerView == null)
                        binding.safeYouTubePlayerView.addPlayerView()

                    val youTubePlayerView =
                        binding.safeYouTubePlayerView.youTubePlayerView
                    var loaded = false
                    if (youTubePlayerView != null) {
                        youTubePlayerView.tag = position
                        val titleYoutube = timeline.title
                        // The YouTube title wins when it is non-empty; otherwise the entry title
                        // is used.
                        var title = timeline.titleYoutube
                        if (title.isNullOrEmpty())
                            title = titleYoutube

                        playerListener?.let {
                            it.onPlayVideo(
                                position,
                                youTubePlayerView,
                                videoCode,
                                binding.imageThumbnail,
                                binding.progressBarVideo,
                                title,
                                timeline.duration
                            )
                            loaded = true
                        }
                    }
                    // Without a listener, the thumbnail stays visible in place of the unplayed
                    // video.
                    if (!loaded)
                        binding.imageThumbnail.visibility = View.VISIBLE
                } else {
                    binding.imageThumbnail.visibility = View.VISIBLE
                    binding.safeYouTubePlayerView.visibility = View.GONE
                }
            } else {
                binding.imageThumbnail.visibility = View.VISIBLE
                binding.safeYouTubePlayerView.visibility = View.GONE
            }
            binding.progressBarVideo.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the ended marker's space in the layout when
            // isShowEnd is false.
            binding.endedLayout.visibility = if (timeline.isShowEnd) View.VISIBLE else View.INVISIBLE
        }

        override fun bindPlayer(item: TimelineUiItem) {
            val timeline = item as TimelineUiItem.TimelineItem
            if (timeline.isMovie == true) {
                val videoCode = timeline.movieUrl
                if (!videoCode.isNullOrEmpty()) {

                    binding.safeYouTubePlayerView.visibility = View.VISIBLE
                    // Unlike bind, this hides the thumbnail as soon as the player is attached. If
                    // no listener takes the video, the check below shows the thumbnail again.
                    binding.imageThumbnail.visibility = View.GONE
                    if (binding.safeYouTubePlayerView.youTubePlayerView == null)
                        binding.safeYouTubePlayerView.addPlayerView()

                    val youTubePlayerView =
                        binding.safeYouTubePlayerView.youTubePlayerView
                    var loaded = false
                    if (youTubePlayerView != null) {
                        // The player view carries the current layout position as its tag, matching
                        // the position passed to onPlayVideo.
                        youTubePlayerView.tag = position
                        val titleYoutube = timeline.title
                        var title = timeline.titleYoutube
                        if (title.isNullOrEmpty())
                            title = titleYoutube

                        playerListener?.let {
                            it.onPlayVideo(
                                position,
                                youTubePlayerView,
                                videoCode,
                                binding.imageThumbnail,
                                binding.progressBarVideo,
                                title,
                                timeline.duration
                            )
                            loaded = true
                        }
                    }
                    if (!loaded)
                        binding.imageThumbnail.visibility = View.VISIBLE
                } else {
                    binding.imageThumbnail.visibility = View.VISIBLE
                    binding.safeYouTubePlayerView.visibility = View.GONE
                }
            } else {
                binding.imageThumbnail.visibility = View.VISIBLE
                binding.safeYouTubePlayerView.visibility = View.GONE
            }
            // Whatever onPlayVideo did with the progress view, it is hidden when bindPlayer
            // returns.
            binding.progressBarVideo.visibility = View.GONE
        }

        /**
         * Frees the player on detach and nulls the reference, so the next bindPlayer adds a new
         * one.
         */
        override fun releasePlayer() {
            val youTubePlayerView =
                binding.safeYouTubePlayerView
            val youtubePlayer = youTubePlayerView.youTubePlayerView
            if (youtubePlayer != null) {
                youtubePlayer.release() // Important to release resources
                youTubePlayerView.removeView(youTubePlayerView.youTubePlayerView)
                youTubePlayerView.youTubePlayerView = null
            }
        }

    }

    /**
     * The footer only shows a note text and has no video, so both player methods do nothing.
     */
    inner class FooterViewHolder(private val binding: TimelineFooterItemBinding) : BaseViewHolder(binding) {

        override fun bind(item: TimelineUiItem) {
            val footer = item as TimelineUiItem.FooterItem
            binding.noteText.text = footer.message
        }

        override fun bindPlayer(item: TimelineUiItem) {
        }

        override fun releasePlayer() {
        }
    }
}
