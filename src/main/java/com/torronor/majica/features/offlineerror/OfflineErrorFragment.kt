/*
 * Shows the offline card screen: when the view model's state holds offline home info, it shows the
 * card's rank icon, rank label and barcode, and otherwise a message with a larger top margin and
 * the info block hidden. bindViewModel wires four flows: state rendering, one-shot reload results,
 * screenshot blocking tied to the content, and a resumed-only flow that dispatches BackEvent on
 * start and DismissEvent on stop. setupViews sizes the card to a fixed physical width, starts the
 * clock and attaches click handlers. The card width is computed again on every resume.
 */
package com.torronor.majica.features.offlineerror

import analytics.FirebaseAnalyticsTracker
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.torronor.majica.R
import com.torronor.majica.core.base.loader.BaseFragmentWithLoader
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.Majica1
import com.torronor.majica.domain.model.OfflineHomeInfo
import app.ui.binding3.FragmentOfflineBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.BarcodeArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.shared.Option
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import loader.LoaderEvent
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import offlineerror.OfflineErrorEvent
import offlineerror.ReloadResult
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import timber.log.Timber
import app.util2.AppUtils

@AndroidEntryPoint
class OfflineErrorFragment : offlineerror.HiltLoaderFragment<Option<OfflineHomeInfo>>(R.layout.fragment_offline) {

    override val viewModel: OfflineErrorViewModel by viewModels()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Binding is read only through this delegate, so the view accesses below belong to the view
     * lifecycle and must not run before setupViews or after the view is destroyed.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentOfflineBinding::class.java, null)

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    /**
     * Built on first use with no synchronization, so it must only be touched from the main thread;
     * renderContent is its only user.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE) {
        AppUtils.getFragmentRequestManager(this)
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.uiStateFlow.collectInViewLifecycle(this) { state ->
            renderState(state)
        }

        // receiveAsFlow hands each channel element to a single receiver once, so a reload result
        // is handled one time and is not replayed when the view is recreated.
        viewModel.reloadResults.receiveAsFlow().collectInViewLifecycle(this) { result ->
            when (result) {
                is ReloadResult.ReloadFailure -> {
                    // A Timber tag applies only to the next log call on the same thread, which is
                    // why every log call below is preceded by its own tag call.
                    Timber.tag(logTag)
                    Timber.e(result.appError, "ReloadFailure: ${result.appError}")
                }
                is ReloadResult.ReloadSuccess -> {
                    // Read MainViewModel's current access token state to decide navigation target
                    when (mainViewModel.uiStateFlow.value.content) {
                        // A success that arrives before MainViewModel has content is dropped and
                        // is not retried later.
                        null -> {
                            // No content in MainViewModel yet — ignore
                        }
                        Option.None -> {
                            // No access token
                            mainNavigator.navigate(AppNavigator.NavDirection.SettingsDirection)
                        }
                        is Option.Some -> {
                            // Access token present
                            mainNavigator.navigate(AppNavigator.NavDirection.HistoryDirection)
                        }
                    }
                }
            }
        }

        bindScreenshotDisabling()

        // While the view is resumed the view model checks the offline cache expiry (BackEvent starts
        // the check, DismissEvent on pause stops it)
        callbackFlow<Nothing> {
            // The producer runs when collection starts at RESUMED and suspends in awaitClose until
            // collection is cancelled below RESUMED. This pairs every BackEvent with exactly one
            // DismissEvent. The flow never emits, so the collector body is empty.
            viewModel.dispatch(OfflineErrorEvent.BackEvent.INSTANCE)
            awaitClose { viewModel.dispatch(OfflineErrorEvent.DismissEvent.INSTANCE) }
        }
            .buffer(0)
            .collectInViewLifecycle(this, minActiveState = Lifecycle.State.RESUMED) {}
    }

    /**
     * Blocks screenshots while the state holds offline info, such as a visible barcode, and allows
     * them otherwise. Collection runs only while resumed.
     */
    private fun bindScreenshotDisabling() {
        val activity = requireActivity()
        viewModel.uiStateFlow
            .onCompletion {
                Timber.tag(logTag)
                Timber.d("setupDisableScreenshot: onCompletion")
                activity.enableScreenshots()
            }
            .mapNotNull { it.content }
            .distinctUntilChanged()
            .onEach { content ->
                Timber.tag(logTag)
                Timber.d("setupDisableScreenshot: onEach ${content is Option.Some}")
                // The unloaded state is filtered out and repeated equal content is skipped, so for
                // example a second Some with equal info does not toggle the window again.
                when (content) {
                    Option.None -> activity.enableScreenshots()
                    is Option.Some -> activity.disableScreenshots()
                }
            }
            .collectInViewLifecycle(this, minActiveState = Lifecycle.State.RESUMED) {}
    }

    /**
     * Rebuilt on every read; it pairs the main nav controller with the shared app bar
     * configuration under this screen's name.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "OfflineErrorFragment",
            null,
            null,
        )

    override fun setupViews() {
        // The info block starts visible and is hidden again by setOfflineMode(false) when content
        // turns out to be None.
        binding.layoutInfo.visibility = View.VISIBLE

        updateCardSize()

        // Start clock updates
        binding.tvDateTime.startClock(viewLifecycleOwner.lifecycleScope, "HH:mm:ss")

        // Click handlers
        fun openBarcodeDetail() {
            // Reads the latest state at click time and does nothing when there is no info or when
            // either image is missing, because the detail screen needs both byte arrays.
            val info = (viewModel.uiStateFlow.value.content as? Option.Some<OfflineHomeInfo>)?.value ?: return
            val barcodeBytes = info.barcodeImage ?: return
            val cardnoBytes = info.cardnoImage ?: return
            mainNavigator.navigate(
                AppNavigator.NavDirection.OfflineErrorToBarCodeDetailDirection(
                    BarcodeArgs(
                        BarcodeArgs.ImageUrlOrImageBytes.ImageBytes(barcodeBytes),
                        BarcodeArgs.ImageUrlOrImageBytes.ImageBytes(cardnoBytes),
                        false,
                    ),
                ),
            )
        }

        // The expand icon and the card image open the same detail screen, each through a throttled
        // listener.
        binding.imgExpand.setThrottledClickListener { openBarcodeDetail() }
        binding.imgMajicaCard.setThrottledClickListener { openBarcodeDetail() }
        // The retry outcome comes back through reloadResults and is handled in bindViewModel.
        binding.btnReload.setOnClickListener { viewModel.dispatch(OfflineErrorEvent.RetryEvent.INSTANCE) }
    }

    /**
     * Each call with None or Some logs a screen view and resets the layout, so repeated renders
     * log repeatedly. A null argument leaves the current views untouched.
     */
    override fun renderContent(content: Option<OfflineHomeInfo>?) {
        when (content) {
            null -> {
            }
            Option.None -> {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.OFFLINE_BARCODE_OFF)

                setOfflineMode(false)
            }
            is Option.Some -> {
                val info = content.value

                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.OFFLINE_BARCODE_ON)

                setOfflineMode(true)

                with(binding) {
                    // set rank image view
                    imageRank.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            when (info.currentRank) {
                                // This when is used as an expression with no else branch, so
                                // adding a Rank value will not compile until it gets an icon here
                                // and a label below.
                                Majica1.Rank.REGULAR -> R.drawable.ic_property_regular
                                Majica1.Rank.BRONZE -> R.drawable.ic_property_bronze
                                Majica1.Rank.SILVER -> R.drawable.ic_property_silver
                                Majica1.Rank.GOLD -> R.drawable.ic_property_gold
                                Majica1.Rank.PLATINUM -> R.drawable.ic_property_platina
                            },
                        ),
                    )

                    // set text rank
                    textRank.text = getString(
                        when (info.currentRank) {
                            Majica1.Rank.REGULAR -> R.string.offline_regular_rank
                            Majica1.Rank.BRONZE -> R.string.offline_bronze_rank
                            Majica1.Rank.SILVER -> R.string.offline_silver_rank
                            Majica1.Rank.GOLD -> R.string.offline_gold_rank
                            Majica1.Rank.PLATINUM -> R.string.offline_platinum_rank
                        },
                    )

                    // Load barcode image with Glide
                    val barcodeBuffer = info.barcodeImage
                    // Resolves colorOnPrimary from the current theme. If the theme lacks the
                    // attribute, the default 0 gives a fully transparent color.
                    val placeholderColor = requireContext().obtainStyledAttributes(
                        intArrayOf(
                            R.attr.colorOnPrimary,
                        ),
                    ).let { a ->
                        val color = a.getColor(0, 0)
                        // The TypedArray is recycled once the color has been read and must not be
                        // used after this.
                        a.recycle()
                        color
                    }
                    // One drawable serves as both placeholder and error, so a failed load shows
                    // the same flat color as a pending one.
                    val placeholder = ColorDrawable(placeholderColor)
                    glide.load(barcodeBuffer)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgMajicaCard)
                }
            }
        }
    }

    /**
     * These loader hooks are deliberately empty; loading, error and empty states change nothing on
     * this screen.
     */
    override fun handleEvent(event: LoaderEvent<Option<OfflineHomeInfo>>) {
    }

    override fun showLoading() {
    }

    override fun showError() {
    }

    override fun showEmpty() {
    }

    /**
     * Sets the message margins and text and shows or hides the info block. For example, at density
     * 2.0 the side and top margins are 64 px with info present; without info the top margin is 240
     * px, pushing the message lower.
     */
    private fun setOfflineMode(status: Boolean) {
        val contentLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )

        val a: Int = (32 * requireContext().resources.displayMetrics.density).toInt()

        if (status) {
            contentLayoutParams.setMargins(a, a, a, 0)
        }
        else {
            val b: Int = (120 * requireContext().resources.displayMetrics.density).toInt()
            contentLayoutParams.setMargins(a, b, a, 0)
        }

        with(binding) {
            tvMessage.text = getString(if (status) R.string.offline_message_1 else R.string.offline_message_2)
            tvMessage.layoutParams = contentLayoutParams
            // Hidden with GONE, so the block takes no space and the message's layout params decide
            // its position.
            layoutInfo.visibility = if (status) View.VISIBLE else View.GONE
        }
    }
    /**
     * Makes the card image 51 mm wide on screen. For example, with xdpi 320 and density 2, dpi is
     * 160 dp per inch, 51 mm becomes 51 × 160 / 25.4 ≈ 321.26, floor plus 1 gives 322 dp, and the
     * width is 644 px, about 51.1 mm.
     */
    private fun updateCardSize() {
        val dpi = resources.displayMetrics.xdpi / resources.displayMetrics.density
        val realWidthMm = 51.0 // width in mm
        // Dividing by the reciprocal is the same as multiplying millimetres by dp per millimetre
        // (dpi / 25.4).
        val realWidthPx = realWidthMm / (1 / (dpi / 25.4))
        // Adding 1 after floor rounds up, so the card is never narrower than 51 mm. A whole-number
        // value also gains 1 dp.
        val realWidthDp = floor(realWidthPx) + 1
        val widthInPx = (requireContext().resources.displayMetrics.density * realWidthDp).toInt()

        // The cast assumes the image sits directly in a ConstraintLayout and throws
        // ClassCastException otherwise.
        val layoutParams = binding.imgMajicaCard.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = widthInPx
        binding.imgMajicaCard.layoutParams = layoutParams

        Timber.tag(logTag)
        Timber.d("widthInPx=$widthInPx, widthInDp=$realWidthDp")
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume so the width follows the current display metrics, on top of
        // the call in setupViews.
        updateCardSize()
    }
}
