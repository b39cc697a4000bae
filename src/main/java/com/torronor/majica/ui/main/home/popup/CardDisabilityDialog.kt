/*
 * Shows a full-screen, non-cancelable dialog with the cached last card and a retry row, and passes
 * the outcome of a reload back to the caller. newInstance stores the card and the splash flag in
 * arguments and the three callbacks in fields. initView renders the card and wires up retry, while
 * bindViewModel, run from onViewCreated, observes the view model's four streams. A retry tap
 * starts the spinner and calls viewModel.load(). A success, a maintenance notice or an API error
 * invokes the matching callback and closes the dialog, except that splash mode keeps it open after
 * a success or an API error. A plain error message only stops the spinner.
 */
package com.torronor.majica.ui.main.home.popup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.loadLastCard
import com.torronor.majica.extension.setOnClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.view.ProgressImageView
import com.torronor.majica.util.CountdownTimer
import com.torronor.majica.util.DateUtils
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.LastCard
import me.prilarel.domain.pojo.MaintainInformation
import me.prilarel.common.livedata.observeNonNull

class CardDisabilityDialog : BaseDialogFragment() {
    override val layoutResId: Int
        get() = R.layout.dialog_card_disability
    override val screenName: String
        get() = "disability_card"

    @BindView(R.id.iv_card)
    lateinit var vImageCard: ImageView
    @BindView(R.id.ll_retry)
    lateinit var vRetry: LinearLayout
    @BindView(R.id.progress_image_retry)
    lateinit var vProgressImageRetry: ProgressImageView
    @BindView(R.id.tv_time)
    lateinit var vTextTime: MaterialTextView

    /**
     * viewModelFactory must be assigned before bindViewModel runs, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: CardDisabilityViewModel
    private var timer: CountdownTimer? = null
    private var isFromSplash = false
    /**
     * The callbacks are held only in fields, not in arguments, so an instance recreated by the
     * system has them null and each ?.invoke then does nothing.
     */
    private var onCardLoaded: ((Pair<HomeData, String>) -> Unit)? = null
    private var onError: ((Pair<String, String>) -> Unit)? = null
    private var onMaintain: ((MaintainInformation) -> Unit)? = null
    /**
     * isRetrying blocks further taps while a load is pending, and only the errorMessage observer
     * clears it; lastRetryTime is the tap time that observer measures against.
     */
    private var isRetrying = false
    private var lastRetryTime = 0L


    fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[CardDisabilityViewModel::class.java]
        viewModel.cardLoadData.observeNonNull(viewLifecycleOwner) {
            // The view model's uid may be null, so it is passed on as an empty string.
            onCardLoaded?.invoke(it.first to it.second.orEmpty())
            if (!isFromSplash) {
                vProgressImageRetry.stopSpin()
                dismiss()
            }
        }
        // Maintenance closes the dialog in every mode, splash included.
        viewModel.maintainInfo.observeNonNull(viewLifecycleOwner) {
            onMaintain?.invoke(it)
            vProgressImageRetry.stopSpin()
            dismiss()
        }
        viewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
            val now = System.currentTimeMillis()
            // A retry that fails almost at once keeps the spinner visible a little longer
            if (now - lastRetryTime < DEBOUNCE_MS) {
                // With DEBOUNCE_MS at 500 and DELAY_MS at 1000, a tap at 0 ms followed by a
                // failure at 200 ms stops the spinner at about 1200 ms, while a failure at 700 ms
                // stops it at once; the dialog stays open either way.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (this@CardDisabilityDialog::vProgressImageRetry.isInitialized) {
                        vProgressImageRetry.stopSpin()
                        isRetrying = false
                    }
                }, DELAY_MS)
            } else {
                vProgressImageRetry.stopSpin()
                isRetrying = false
            }
        }
        viewModel.apiError.observeNonNull(viewLifecycleOwner) {
            // Unauthorized errors replace the server text with the app's own invalid-token title
            // and message; other errors pass their title, or empty when it is null, together with
            // their message.
            if (it.isUnauthorizedError()) {
                onError?.invoke(getString(R.string.title_invalid_token_dialog) to getString(R.string.title_invalid_token_dialog_message))
            } else {
                onError?.invoke(it.errorTitle.orEmpty() to it.errorMessage)
            }
            if (!isFromSplash) {
                vProgressImageRetry.stopSpin()
                dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        isFromSplash = arguments?.getBoolean(ARG_IS_FROM_SPLASH) ?: false
        val card = arguments?.getParcelable<LastCard>(ARG_LAST_CARD)
        // A missing or expired card gets the error drawable; the clock and tap-to-enlarge are set
        // up only when the card image loaded and the card asks for the time to be shown.
        if (card != null && !DateUtils.isExpired(card.cacheExpire)) {
            val hasLoaded = loadLastCard(vImageCard, card)
            if (hasLoaded && card.isShowDateTime) {
                // The timer callback writes the current time into vTextTime, and onDestroyView
                // stops the timer.
                timer = CountdownTimer(DELAY_MS).apply {
                    callback = {
                        if (this@CardDisabilityDialog::vTextTime.isInitialized) {
                            vTextTime.text = DateUtils.getTimeNow()
                        }
                    }
                }
                timer?.start()
                vTextTime?.show()
                vImageCard?.setOnClick {
                    // Tapping the card opens CardShowDialog as a child dialog with the card's
                    // detail URL and text color.
                    CardShowDialog.newInstance(card.detailCardUrl, card.detailTextColor)
                        .showSafely(childFragmentManager)
                }
            }
        } else {
            vImageCard.setImageResource(R.drawable.ic_error_card_wrap)
        }

        vRetry.setOnClick {
            if (isRetrying) return@setOnClick
            vProgressImageRetry.startSpin()
            // viewModel is read only when the row is tapped, so bindViewModel must have assigned
            // it by then.
            viewModel.load()
            isRetrying = true
            lastRetryTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CardCacheDialog)
        // Not cancelable, so back presses and outside taps do not close it; only the dismiss calls
        // in the observers do.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen size is applied here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers bind to viewLifecycleOwner, which is available only once the view has been
        // created.
        bindViewModel()
    }

    override fun onDestroyView() {
        // Stopping the timer here keeps its callback from writing into the view after the view is
        // torn down.
        timer?.stop()
        vProgressImageRetry.stopSpin()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LAST_CARD = "KEY_LAST_CARD"
        private const val ARG_IS_FROM_SPLASH = "KEY_IS_FROM_SPLASH"
        /**
         * DELAY_MS serves as both the timer argument and the delayed spinner stop; DEBOUNCE_MS is
         * the window after a tap inside which a failure counts as quick.
         */
        private const val DELAY_MS = 1000L
        private const val DEBOUNCE_MS = 500L

        fun newInstance(
            card: LastCard,
            isFromSplash: Boolean = false,
            onCardLoaded: ((Pair<HomeData, String>) -> Unit)? = null,
            onMaintain: ((MaintainInformation) -> Unit)? = null,
            onError: ((Pair<String, String>) -> Unit)? = null
        ) = CardDisabilityDialog().apply {
            // The card goes into the Bundle as a Parcelable, which matches the getParcelable call
            // in initView.
            arguments = bundleOf(ARG_LAST_CARD to card, ARG_IS_FROM_SPLASH to isFromSplash)
            this.onCardLoaded = onCardLoaded
            this.onMaintain = onMaintain
            this.onError = onError
        }
    }
}
