/*
 * Shows a YouTube player stacked over an image view, or only a plain ShapeableImageView when
 * YouTube is flagged as blocked app-wide. initView runs once from the constructor and checks
 * App.instance.isYouTubeBlocked first. When the flag is set, no layouts are inflated. Otherwise it
 * inflates the lyImageView and lyYouTubePlayer layouts. Any exception there sets the global flag,
 * so later instances skip straight to the fallback.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torronor.majica.App
import com.torronor.majica.R
import com.google.android.material.imageview.ShapeableImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class SafeYouTubePlayerView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.attrs = attrs
        this.defStyle = defStyle
        this.inflater = LayoutInflater.from(context)
        initView()
    }

    val attrs: AttributeSet?
    val defStyle: Int
    private val inflater: LayoutInflater

    private lateinit var _youTubePlayerView: YouTubePlayerView

    private lateinit var _ivRecommend: ShapeableImageView

    /**
     * When isFallback is true this may never have been assigned, and reading it then throws, so
     * callers should check isFallback first.
     */
    val youTubePlayerView: YouTubePlayerView
        get() = _youTubePlayerView

    val ivRecommend: ShapeableImageView
        get() = _ivRecommend

    private var fallback = false

    val isFallback: Boolean
        get() = fallback

    private fun initView() {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SafeYouTubePlayerView)

        val lyImageViewId =
            ta.getResourceId(R.styleable.SafeYouTubePlayerView_lyImageView, 0)
        val lyYouTubePlayerId =
            ta.getResourceId(R.styleable.SafeYouTubePlayerView_lyYouTubePlayer, 0)

        // Khi YouTube bị chặn thì chỉ hiển thị ảnh thay thế
        if (App.instance.isYouTubeBlocked()) {
            fallback = true
            if (!::_ivRecommend.isInitialized) {
                _ivRecommend = ShapeableImageView(context)
                addView(_ivRecommend, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            // Recycled here as well because this branch returns before the recycle at the end.
            ta.recycle()
            return
        }

        try {
            _ivRecommend = inflater.inflate(lyImageViewId, null) as ShapeableImageView
            // The image is added first, so the player, added next at full size, covers it.
            addView(_ivRecommend, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

            _youTubePlayerView = inflater.inflate(lyYouTubePlayerId, null) as YouTubePlayerView
            addView(_youTubePlayerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } catch (ex: Exception) {
            App.instance.setYouTubeBlocked(true)
            fallback = true
            // If the inflated image view was assigned before the failure, it is kept; only when it
            // was never assigned is a plain one added.
            if (!::_ivRecommend.isInitialized) {
                _ivRecommend = ShapeableImageView(context)
                addView(_ivRecommend, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }

        ta.recycle()
    }
}
