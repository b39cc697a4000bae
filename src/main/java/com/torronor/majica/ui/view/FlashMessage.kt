/*
 * Shows a banner that slides down into view from above the activity's content and then slides back
 * out. Its views are looked up from the activity when the object is built, so each step skips
 * quietly if the layout lacks them. showPopup fills the text and close button, then posts
 * startAnimation so the banner's height can be read. The slide-in animator's end starts the
 * slide-out animator, either after a fixed delay or through the close view. The slide-out
 * animator's end hides the root and calls every dismiss listener.
 */
package com.torronor.majica.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.torronor.majica.R
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.postDelayed
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.dialog.BasePopup

open class FlashMessage(
    activity: Activity,
    private val message: CharSequence?,
    private val autoClose: Boolean = true,
    private val blockFrame: Boolean = false
) : BasePopup {

    companion object {
        private const val ANIMATION_DURATION = 500L
        private const val DEFAULT_OFFSET = 130f
        private const val AUTO_CLOSE_DELAY = 4000L
    }

    override var priority: Int = 0
    /**
     * Returns the message text, so two flash messages with equal text give equal values here.
     */
    override val fieldValidateDuplicate: Any?
        get() = message
    override var popupId: Int = 0
    override var fragmentName: String = ""
    override val onDismissList: MutableList<(BasePopup) -> Unit> = mutableListOf()
    override val onShowList: MutableList<(BasePopup) -> Unit> = mutableListOf()
    private var oneTimePopup = false
    override val isOneTimePopup: Boolean
        get() = oneTimePopup

    /**
     * Falls back to 130 px when resources are null; otherwise it is the pixel size of dimen_30.
     */
    private val offset: Float = run {
        val width = activity.resources?.getDimensionPixelSize(R.dimen.dimen_30)
        width?.toFloat() ?: DEFAULT_OFFSET
    }

    private val messageView = activity.findViewById<TextView>(R.id.tv_toast)
    private val closeView = activity.findViewById<View>(R.id.iv_close_flash_message)
    private val flashLayout = activity.findViewById<View>(R.id.layout_flash_message)
    private val rootLayout =
        activity.findViewById<ViewGroup>(R.id.layout_root_flash_message)

    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }

    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }

    fun isBlockFrame(): Boolean {
        return blockFrame
    }

    /**
     * Only clears the dismiss listeners, so when the slide-out later ends, no listener is told.
     */
    override fun forceDismiss() {
        onDismissList.clear()
    }

    override fun waitingDismiss() {
        // no-op
    }

    override fun showPopup() {
        closeView?.isVisible = !autoClose
        messageView?.text = message
        // A clickable root consumes touches that land on it, so views behind it get no taps while
        // the banner shows.
        rootLayout?.isClickable = blockFrame

        // Posting to the message view runs the animation after the pending layout pass, when
        // flashLayout has a real height; show listeners fire as the slide-in starts, not after it
        // ends.
        messageView?.post(object : Runnable {
            override fun run() {
                startAnimation()
                onShowList.forEach {
                    it.invoke(this@FlashMessage)
                }
            }
        })
    }

    private fun startAnimation() {
        // A missing layout gives height 0, so the banner then moves only between -offset and
        // offset.
        val height = (flashLayout?.height ?: 0).toFloat()

        // Slide-out runs from the resting position to just above the top; with height 200 and
        // offset 60 it goes from 60 to -260.
        val alpha1 = ObjectAnimator.ofFloat(flashLayout, View.TRANSLATION_Y, offset, -height - offset)
        alpha1.duration = ANIMATION_DURATION

        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                rootLayout?.show()
            }

            override fun onAnimationEnd(p0: Animator) {
                if (autoClose) {
                    // The start delay is set only here, so the banner rests on screen for 4 s
                    // before the slide-out begins.
                    alpha1.startDelay = AUTO_CLOSE_DELAY
                    alpha1.start()
                } else {
                    // Without auto close, the slide-out is started through the close view's
                    // postDelayed, not on a timer.
                    closeView?.postDelayed { alpha1.start() }
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(p0: Animator) {
                // no-op
            }

        }
        alpha1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // no-op
            }

            override fun onAnimationEnd(p0: Animator) {
                // The root is hidden before the dismiss listeners run, so they see the banner
                // already gone.
                rootLayout?.gone()
                onDismissList.forEach {
                    it.invoke(this@FlashMessage)
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(p0: Animator) {
                // no-op
            }

        })

        // Slide-in is the mirror of alpha1: from height plus offset above its place down to
        // offset, e.g. -260 to 60.
        val alpha0 = ObjectAnimator.ofFloat(
            flashLayout,
            View.TRANSLATION_Y,
            -height - offset,
            offset
        )

        alpha0.duration = ANIMATION_DURATION
        alpha0.addListener(listener)

        alpha0.start()
    }
}
