/*
 * Shows a barcode image and a card-number image with the window at full brightness, and blocks
 * screenshots while the fragment is resumed. Each image is first loaded by Glide from the
 * navigation arguments, as a URL or as raw bytes. If a load fails, a coroutine collects the
 * matching view-model flow while the view is at least STARTED, loads each emitted value into the
 * same ImageView, and sends the view model an event. The collector jobs are kept in fields so that
 * a later successful load or onDestroyView can cancel them. The brightness saved in setupViews is
 * restored in onDestroyView.
 */
package com.torronor.majica.features.barcode.barcodedetail

import analytics.FirebaseAnalyticsTracker
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.barcode.detail.BarCodeDetailFragmentArgs
import app.barcode.detail.BarCodeDetailFragmentBase
import app.barcode.detail.BarCodeDetailEvent
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torronor.majica.R
import app.databinding2.BarCodeDetailBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.BarcodeArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import com.bumptech.glide.RequestManager
import app.changeemail.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class BarCodeDetailFragment :
    BarCodeDetailFragmentBase(R.layout.fragment_bar_code_detail) {

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject lateinit var mainNavigationManager: MainNavigationManager

    private val binding: BarCodeDetailBinding by FragmentViewBindingDelegate(
        this,
        BarCodeDetailBinding::class.java,
        null
    )
    private val viewModel: BarcodeDetailViewModel by viewModels()
    private val navArgs: BarCodeDetailFragmentArgs by navArgs()

    /**
     * Builds a new NavigationConfiguration on every read, pointing at the current header toolbar
     * through binding.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.getDestinations(),
            "BarCodeDetailFragment",
            binding.layoutHeader.toolbar,
            null
        )

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * With LazyThreadSafetyMode.NONE the first access creates the instance without
     * synchronization, so it must only be read from one thread; here that is the main thread in
     * setupViews and the collectors.
     */
    private val requestManager: RequestManager by lazy(LazyThreadSafetyMode.NONE) {
        AppUtils.getFragmentRequestManager(this)
    }

    /**
     * Holds the window brightness captured before setupViews forces full brightness; onDestroyView
     * writes it back. It is often -1F, the platform value for no override, so restoring it hands
     * control back to the system setting.
     */
    private var savedBrightness = 1F

    /**
     * Fallback collector for the barcode image; it is null when no fallback is running.
     */
    private var cardInfoJob: Job? = null
    /**
     * Fallback collector for the card-number image, handled the same way as cardInfoJob.
     */
    private var cardInfoPopupJob: Job? = null

    override fun setupViews() {
        binding.tvDateTime.hide(viewLifecycleOwner.lifecycleScope, "yyyy/MM/dd HH:mm:ss")

        val args: BarcodeArgs = navArgs.args
        requestManager
            .asDrawable()
            .load(args.barcodeImage.toLoadModel())
            .into(
                object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Stops any earlier fallback collector so that later flow emissions cannot
                        // replace the image that just loaded.
                        cardInfoJob?.cancel()
                        cardInfoJob = null
                        binding.imgMajicaCard.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        cardInfoJob?.cancel()
                        cardInfoJob = null
                        // The flow and viewLifecycleOwner are read once at failure time, so the
                        // coroutine stays bound to the view lifecycle that existed when the load
                        // failed.
                        val imageFlow = viewModel.barcodeImageStateFlow
                        val owner = viewLifecycleOwner
                        // Fall back to the image bytes from the view model while the view is started
                        cardInfoJob = owner.lifecycleScope.launch {
                            // repeatOnLifecycle cancels collection when the view drops below
                            // STARTED and restarts it each time the view returns to STARTED.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                imageFlow.collect {
                                    // Resolves colorOnPrimary from the current theme for use as
                                    // the placeholder. getColor(0, 0) returns 0, which is
                                    // transparent, if the attribute is unset. The TypedArray must
                                    // be recycled once it has been read.
                                    val attributes = requireContext().obtainStyledAttributes(
                                        intArrayOf(R.attr.colorOnPrimary)
                                    )
                                    val color = attributes.getColor(0, 0)
                                    attributes.recycle()
                                    val drawable = ColorDrawable(color)
                                    requestManager
                                        .load(it)
                                        .placeholder(drawable)
                                        .into(binding.imgMajicaCard)
                                }
                            }
                        }
                        // The barcode failure path sends DefaultBarCodeDetailEvent, while the
                        // card-number failure path sends AlternateBarCodeDetailEvent.
                        viewModel.dispatch(BarCodeDetailEvent.DefaultBarCodeDetailEvent.INSTANCE)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do Nothing
                    }
                }
            )

        requestManager
            .asDrawable()
            .load(args.cardnoImage.toLoadModel())
            .into(
                object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        cardInfoPopupJob?.cancel()
                        cardInfoPopupJob = null
                        binding.cardNumber.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        cardInfoPopupJob?.cancel()
                        cardInfoPopupJob = null
                        val imageFlow = viewModel.cardnoImageStateFlow
                        val owner = viewLifecycleOwner
                        // Fall back to the image bytes from the view model while the view is started
                        cardInfoPopupJob = owner.lifecycleScope.launch {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                imageFlow.collect {
                                    // Unlike the barcode fallback, this load sets no placeholder.
                                    requestManager.load(it).into(binding.cardNumber)
                                }
                            }
                        }
                        viewModel.dispatch(BarCodeDetailEvent.AlternateBarCodeDetailEvent.INSTANCE)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do Nothing
                    }
                }
            )

        // Passing 1F both records the current brightness in savedBrightness and sets the window to
        // full brightness.
        setScreenBrightness(1F)
        binding.layoutHeader.toolbar.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.pale_pink_color)
        )
        // The screen ID depends on how this screen was reached: HOME_CARD when
        // isFromUpdateMelroRex is set, otherwise HOME_CARD_POPUP.
        firebaseAnalyticsTracker.logScreenView(if (navArgs.args.isFromUpdateMelroRex) FirebaseAnalyticsScreenId.HOME_CARD else FirebaseAnalyticsScreenId.HOME_CARD_POPUP)
    }

    override fun bindData() {}

    /**
     * Only a request for 1F overwrites savedBrightness. For example, with the window at -1F,
     * setupViews saves -1F and sets 1F; onDestroyView then passes -1F, which skips the save and
     * writes -1F back.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val activity = requireActivity() as AppCompatActivity
        val layoutParams: WindowManager.LayoutParams = activity.window.attributes

        if (screenBrightness == 1F) savedBrightness = layoutParams.screenBrightness
        layoutParams.screenBrightness = screenBrightness
        // The attributes must be assigned back to the window before the changed screenBrightness
        // takes effect.
        activity.window.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Brightness is restored even if setupViews left it unchanged, because savedBrightness
        // starts at 1F.
        setScreenBrightness(savedBrightness)
        // Both jobs are cancelled and cleared so that a recreated view starts with no collectors
        // left from the old one.
        cardInfoJob?.cancel()
        cardInfoJob = null
        cardInfoPopupJob?.cancel()
        cardInfoPopupJob = null
    }

    override fun onResume() {
        super.onResume()
        // No screenshots of the barcode while it is shown; paired with enableScreenshots in onPause.
        requireActivity().disableScreenshots()
    }

    override fun onPause() {
        super.onPause()
        // Allows screenshots again as soon as the fragment leaves the resumed state.
        requireActivity().enableScreenshots()
    }
}

/** Glide's model for the image: the URL string, or the image bytes themselves. */
private fun BarcodeArgs.ImageUrlOrImageBytes.toLoadModel(): Any = when (this) {
    is BarcodeArgs.ImageUrlOrImageBytes.ImageUrl -> url
    is BarcodeArgs.ImageUrlOrImageBytes.ImageBytes -> bytes
}
