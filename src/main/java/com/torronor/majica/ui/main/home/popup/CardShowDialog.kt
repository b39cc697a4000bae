/*
 * Shows a card image full screen with a live clock laid over it, and takes part in the popup queue
 * through BasePopup. initView reads the URL and colour that newInstance put into the arguments. It
 * starts a CountdownTimer that writes DateUtils.getTimeNow() into the time text, then loads the
 * card. The light layout and clock appear only after a successful load, and the clock is sized at
 * the next pre-draw from the image's measured size. The host activity's full-screen mode is
 * switched on in onCreate and off on close, in onDestroyView and in onDetach.
 */
package com.torronor.majica.ui.main.home.popup

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.hideView
import com.torronor.majica.extension.loadCard
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setFullScreen
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showView
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.util.CountdownTimer
import com.torronor.majica.util.DateUtils
import com.google.android.material.textview.MaterialTextView

/**
 * Full-screen dialog showing a vertical card image with the current time drawn over it.
 */
class CardShowDialog: BaseDialogFragment() , BasePopup {

    @BindView(R.id.iv_close_button)
    lateinit var vImageClose: ImageView

    @BindView(R.id.iv_card)
    lateinit var vImageCard: ImageView

    @BindView(R.id.ll_light_on)
    lateinit var vLayoutLightOn: LinearLayout

    @BindView(R.id.tv_time)
    lateinit var vTextTime: MaterialTextView

    @BindView(R.id.rl_card_container)
    lateinit var vLayoutCardContainer: ConstraintLayout

    override val fieldValidateDuplicate: Any?
        get() = null
    override val layoutResId: Int
        get() = R.layout.dialog_card_show

    override val screenName: String
        get() = "home_card"

    /**
     * Read from the arguments in initView and passed straight to loadCard, so a null URL goes
     * through unchanged.
     */
    private var imageUrl: String? = null
    /**
     * Parsed only in applyTextStyle; null or empty means black text.
     */
    private var textColor: String? = null
    /**
     * Started in initView and cancelled either when the card fails to load or in onDestroyView.
     */
    private var timer: CountdownTimer? = null

    /**
     * Starts at 2 and is lowered to 1 by waitingDismiss.
     */
    override var priority: Int = 2
    override var fragmentName: String = ""
    override var popupId: Int = 0
    override val isOneTimePopup: Boolean = false
    override val onDismissList = mutableListOf<(BasePopup) -> Unit>()
    override val onShowList = mutableListOf<(BasePopup) -> Unit>()
    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }

    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }

    override fun forceDismiss() {
        dismissSafely()
    }

    override fun initView() {
        super.initView()
        imageUrl = arguments?.getString(KEY_URL_CARD_VERTICAL)
        textColor = arguments?.getString(KEY_TEXT_COLOR)
        // Both start hidden so neither the light layout nor an unstyled clock shows before the
        // card has loaded.
        hideView(vLayoutLightOn)
        hideView(vTextTime)

        //update Timer
        timer = CountdownTimer(1000L).apply {
            // Each time the timer runs this action the clock text is replaced, even while the view
            // is still hidden.
            setAction {
                vTextTime.text = DateUtils.getTimeNow()
            }
            start()
        }
        vImageCard.loadCard(imageUrl, onSuccess = {
            if (::vImageCard.isInitialized) {
                // The light layout shows at once, but sizing the clock waits for the next
                // pre-draw, when the image view has a measured width and height.
                showView(vLayoutLightOn)
                vImageCard.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the sizing runs once rather than before every frame;
                        // returning true lets the pending draw go ahead.
                        vImageCard.viewTreeObserver.removeOnPreDrawListener(this)
                        applyTextStyle(vImageCard.measuredWidth, vImageCard.measuredHeight)
                        return true
                    }
                })
            }
        }, onFailure = {
            timer?.cancel()
            if (::vTextTime.isInitialized) {
                // With no card, the timer is cancelled and the clock stays hidden.
                vTextTime.hideView()
            }
        })
        vImageClose.setDebouncedClick {
            exitFullScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        activity?.setFullScreen(true)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen; the window exists by the time onStart
        // runs.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The normal path that notifies dismiss listeners; they run before the timer is cancelled
        // and before full-screen mode ends.
        onDismissList.forEach {
            it.invoke(this)
        }
        timer?.cancel()
        activity?.setFullScreen(false)
        super.onDestroyView()
    }

    override fun onDetach() {
        // Repeats the reset from onDestroyView so the activity also leaves full-screen mode on
        // detach.
        activity?.setFullScreen(false)
        super.onDetach()
    }
    /**
     * A no-op, so this class never runs the listeners in onShowList.
     */
    override fun showPopup() = Unit

    override fun waitingDismiss() {
        priority = 1
        // Checked before dismissing, because listeners normally run from onDestroyView; without a
        // view they are called here so they still learn of the dismissal.
        val hasView = view != null
        dismissSafely()
        if (!hasView) {
            onDismissList.forEach {
                it.invoke(this)
            }
        }
    }

    private fun exitFullScreen() {
        activity?.setFullScreen(false)
        dismissSafely()
    }

    private fun applyTextStyle(imageWidth: Int, imageHeight: Int) {
        if (::vTextTime.isInitialized) {
            showView(vTextTime)

            // For a card measured 600 by 1000 px, this gives an 80 px text size, 24 px right
            // padding and 55 px bottom padding.
            val textSizePadding = TEXT_SIZE_RATIO * imageHeight.toFloat()
            val horizontalPadding = HORIZONTAL_PADDING_RATIO * imageWidth
            val verticalPadding = VERTICAL_PADDING_RATIO * imageHeight
            val bottomPadding = verticalPadding

            vTextTime.setPadding(
                0, //left
                0,  //top
                horizontalPadding.toInt(),  //right
                bottomPadding.toInt()   //bottom
            )

            vTextTime.setTextColor(
                if (textColor.isNullOrEmpty()) Color.BLACK else Color.parseColor(textColor)
            )
            // Assigning replaces every paint flag with anti-aliasing alone.
            vTextTime.paintFlags = Paint.ANTI_ALIAS_FLAG
            vTextTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePadding)
            vTextTime.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        }
    }



    companion object {
        private const val KEY_URL_CARD_VERTICAL = "KEY_URL_CARD_VERTICAL"
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        /**
         * The text size and bottom padding are fractions of the card's measured height, and the
         * right padding is a fraction of its width.
         */
        private const val TEXT_SIZE_RATIO = 0.08f
        private const val VERTICAL_PADDING_RATIO = 0.055f
        private const val HORIZONTAL_PADDING_RATIO = 0.04f

        /**
         * Both values may be null; keeping them in the arguments lets initView read them again
         * after the fragment is recreated.
         */
        fun newInstance(cardUrl: String?,textColor:String?) =
            CardShowDialog().apply {
                arguments = bundleOf(
                    KEY_TEXT_COLOR to textColor,
                    KEY_URL_CARD_VERTICAL to cardUrl
                )
            }
    }
  }
