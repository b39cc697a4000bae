/*
 * Shows a full-screen dialog that cannot be cancelled, where the user retries loading the warning
 * message when tutorial data could not be loaded. A retry tap starts the spinner and calls
 * retryLoad on the view model. A success downloads the tutorial images, caches their paths and
 * then runs the completion callback given to newInstance. An error stops the spinner, later if it
 * came back soon after the tap. viewModelFactory must be set before onViewCreated, because
 * bindViewModel reads it there.
 */
package com.torronor.majica.ui.main.tutorial.error

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import butterknife.BindView
import androidx.lifecycle.ViewModelProvider
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.view.ProgressImageView
import com.torronor.majica.util.TutorialImageDownloader
import me.prilarel.common.livedata.observeNonNull

class TutorialErrorDialogFragment : BaseDialogFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_error_tutorial

    override val screenName = "disability_nonmember"

    @BindView(R.id.ll_retry)
    lateinit var vRetry: LinearLayout

    @BindView(R.id.progress_image_retry)
    lateinit var vProgressImageRetry: ProgressImageView

    /**
     * Held only in a field and not in the arguments, so it is not restored when the system
     * recreates the fragment.
     */
    private var onCompleteCallback: (() -> Unit)? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TutorialErrorViewModel

    /**
     * Blocks new taps until an error ends the current attempt; a successful load does not reset
     * it.
     */
    private var isRetrying = false
    private var lastRetryTime: Long = 0L

    fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[TutorialErrorViewModel::class.java]
        viewModel.warningLiveData.observeNonNull(viewLifecycleOwner) { warningData ->
            val files = warningData.first?.tutorialsData?.tutorial
            TutorialImageDownloader(requireContext(), files) { paths ->
                viewModel.cacheTutorialImages(paths)
                onCompleteCallback?.invoke()
            }.download()
        }

        viewModel.errorEvent.observeNonNull(viewLifecycleOwner) {
            val now = System.currentTimeMillis()
            // For example, a tap at time t with an error at t+200 ms stops the spinner at t+1200
            // ms, so it does not merely flicker.
            if (now - lastRetryTime < DOUBLE_CLICK_WINDOW_MS) {
                // Error came back right after the retry tap: keep the spinner visible a while longer
                Handler(Looper.getMainLooper()).postDelayed({
                    vProgressImageRetry.stopSpin()
                    isRetrying = false
                }, RETRY_DELAY_MS)
            } else {
                vProgressImageRetry.stopSpin()
                isRetrying = false
            }
        }
    }

    override fun initView() {
        super.initView()
        vRetry.setDebouncedClick {
            if (isRetrying) return@setDebouncedClick
            vProgressImageRetry.startSpin()
            viewModel.retryLoad()
            isRetrying = true
            // Read by the error observer to decide whether to delay stopping the spinner.
            lastRetryTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CardCacheDialog)
        this.isCancelable = false
    }

    override fun onDestroyView() {
        vProgressImageRetry.stopSpin()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen; this runs in onStart, after the dialog's
        // window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    companion object {
        private const val RETRY_DELAY_MS = 1000L
        private const val DOUBLE_CLICK_WINDOW_MS = 500L

        fun newInstance(onComplete: (() -> Unit)? = null): TutorialErrorDialogFragment {
            return TutorialErrorDialogFragment().also {
                it.onCompleteCallback = onComplete
            }
        }
    }
}
