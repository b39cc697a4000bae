/*
 * Shows the member's card barcode, balance, points, rank and expiry dates while the service is
 * under maintenance, and offers a reload that leaves the screen once maintenance is over.
 * bindViewModel subscribes to the view model's UI state, error events and one-shot effects, and
 * drives the reload button's enabled, clickable and alpha state from loading plus cooldown.
 * setupViews wires the click handlers, the screenshot-blocking window flag, the clock and the HTML
 * message. renderPassInformation redraws every view from scratch on each state emission, so no
 * view keeps state between renders.
 */
package com.torronor.majica.features.maintenance.payment

import analytics.FirebaseAnalyticsTracker
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.michaelbull.result.Ok
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener as setOnSingleClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Majica1 as Majica
import com.torronor.majica.domain.model.PassInformation
import app.maintenance.ui.MaintenancePaymentBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import format.formatNumber
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.maintenance.payment.MaintenancePaymentResult
import app.navigation.AppNavigator
import com.torronor.majica.navigator.args.BarcodeArgs
import app.maintenance.payment.BaseMaintenancePaymentFragment
import app.maintenance.payment.MaintenancePaymentFragmentArgs
import navigation.MainNavigator
import app.navigation.NavigationConfiguration
import app.loader.Failure
import app.loader.FailureResult
import app.loader.Result2 as LoadResult
import app.loader.LoaderUiState
import app.loader.Success
import app.loader.SuccessResult
import deeplink.UriResolver

@AndroidEntryPoint
class MaintenancePaymentFragment : BaseMaintenancePaymentFragment(R.layout.fragment_maintenance_payment) {

    /**
     * Opens the URL carried by a WebInfoUrlSuccess effect.
     */
    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    val binding by FragmentViewBindingDelegate(this, MaintenancePaymentBinding::class.java, null)

    /**
     * Resolved once, on first access, without synchronization; setupViews reads its message from
     * it.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<MaintenancePaymentFragmentArgs>().value.args
    }

    val viewModel: MaintenancePaymentViewModel by viewModels()
    private val mainViewModel: MainViewModel by mainViewModelLazy()
    private val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }
    /**
     * Built on first use from the first locale of the configuration at that moment, so it needs
     * the fragment to be attached to a context.
     */
    private val dateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("yyyy/MM/dd", requireContext().resources.configuration.locales[0])
    }

    override fun bindViewModel() {
        // Every emission re-renders the whole screen, including a new image load and a new
        // analytics screen view.
        viewModel.uiStateFlow.collectInViewLifecycle(this) { state ->
            renderPassInformation(state)
        }

        // Only failures surface, as an error dialog; success events are ignored in
        // handleErrorEvent.
        viewModel.eventFlow.collectInViewLifecycle(this) { event ->
            handleErrorEvent(event)
        }

        // The effects come from a Channel, so each effect reaches one collector once and is not
        // replayed when the view is recreated.
        viewModel.getEffects().receiveAsFlow().collectInViewLifecycle(this) { result ->
            when (result) {
                is MaintenancePaymentResult.Failure -> showErrorDialog(result.appError)
                is MaintenancePaymentResult.WebInfoUrlSuccess -> uriHandler.resolve(result.url)
            }
        }

        // Loading and cooldown both feed the same switch; either one being active disables it,
        // and repeated values are dropped.
        combine(
            viewModel.uiStateFlow.map { it.isLoading },
            viewModel.isInReloadCooldown.map { inCooldown -> inCooldown },
        ) { isLoading, inCooldown -> isLoading || inCooldown }.distinctUntilChanged()
            .collectInViewLifecycle(this) { isReloadBlocked ->
                binding.reloadButton.isEnabled = !isReloadBlocked
            }

        // Two independent collectors subscribe to this flow, one for clickability and one for
        // opacity. For example, cooldown true gives clickable false and alpha 0.5, and the
        // combined switch above also disables the button.
        val reloadCooldownFlow = viewModel.isInReloadCooldown
            .map { inCooldown -> inCooldown }
            .distinctUntilChanged()
        reloadCooldownFlow
            .onEach { inCooldown -> binding.reloadButton.isClickable = !inCooldown }
            .collectInViewLifecycle(this) {}
        reloadCooldownFlow.collectInViewLifecycle(this) { inCooldown ->
            binding.reloadButton.alpha = if (inCooldown) 0.5f else 1f
        }
    }

    override fun setupViews() = with(binding) {
        // Fills each label with an empty value so the fixed text shows before the first state
        // arrives; renderPassInformation overwrites all four.
        moneyExpireDate.text = getString(R.string.maintenance_payment_money_expire_date, "")
        pointExpireDate.text = getString(R.string.maintenance_payment_point_expire_date, "")
        expirePoint.text = getString(R.string.maintenance_payment_expire_point, "")
        expirePointLatestDate.text = getString(R.string.maintenance_payment_expire_point_latest_date, "")

        // The listener lives only while this flow is collected in the view's lifecycle scope;
        // awaitClose removes it when the view is destroyed. CONFLATED merges clicks that arrive
        // before the previous one is handled into one pending click.
        callbackFlow<Unit> {
            toggleButton.setOnClickListener { trySend(Unit) }
            awaitClose { toggleButton.setOnClickListener(null) }
        }.buffer(Channel.CONFLATED)
            .onEach { viewModel.onToggleClicked() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The view model reload and the caution-statement check run side by side; this block does
        // not wait for the reload to finish.
        reloadButton.setOnSingleClickListener {
            viewModel.onReloadButtonClicked()
            // The pass comes from the maintenance host, which answers during maintenance too; the
            // main host's caution statement (as the offline screen's reload) tells whether it has
            // ended. While it goes on, that call's maintenance answer shows this screen again
            // through the activity (launchSingleTop keeps one).
            viewLifecycleOwner.lifecycleScope.launch {
                // Any result other than Ok leaves the user on this screen.
                if (mainViewModel.cautionStatementSaveUseCase() is Ok) returnToPreviousScreen()
            }
        }

        chargeButton.setOnSingleClickListener {
            viewModel.navigateToCharge()
        }

        expandButton.setOnSingleClickListener {
            openBarcodeDetail()
        }

        majicaCardImage.setOnSingleClickListener {
            openBarcodeDetail()
        }

        // Blocks screenshots while the screen is resumed
        callbackFlow<Unit> {
            // Each time collection starts, the flag is added to the activity window. Cancelling
            // collection runs awaitClose, which clears the flag again.
            val window = requireActivity().window
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            awaitClose { window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
        }.buffer(Channel.RENDEZVOUS)
            .collectInViewLifecycle(this@MaintenancePaymentFragment, Lifecycle.State.RESUMED) {}

        // Computed here and again in onResume, so the width follows the display metrics current at
        // each resume.
        updateCardImageWidth()

        dateTime.startClock(viewLifecycleOwner.lifecycleScope, "HH:mm:ss")

        // A null message leaves the view empty. Legacy HTML mode keeps block tags as paragraph
        // breaks, and the movement method lets a long message scroll inside the view.
        message.text = args.message?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        message.movementMethod = ScrollingMovementMethod()
    }

    override val navigationManager: MainNavigationManager get() = mainNavigationManager

    override val navState: NavigationConfiguration get() = NavigationConfiguration(
        mainNavigator.navController,
        MainNavigationManager.destinations,
        "MaintenancePaymentFragment",
        null,
        null,
    )

    /**
     * Both failure types end in the same dialog; both success types do nothing.
     */
    fun handleErrorEvent(event: LoadResult<*>) {
        when (event) {
            is Failure -> showErrorDialog(event.error)

            is FailureResult -> showErrorDialog(event.error)

            is Success<*> -> Unit

            is SuccessResult<*> -> Unit
        }
    }

    /**
     * With null content, majica is null, so canNotPayMaintenancePayment is false. The toggle,
     * reload, charge button and rank then hide, the can-pay container shows, and BARCODE_ON is
     * logged.
     */
    fun renderPassInformation(state: LoaderUiState<PassInformation>) = with(binding) {
        val model = state.content
        val majica = model?.majica1
        val barcodeLink = model?.pass?.card?.barcodeImageUrl

        // The placeholder is a flat drawable in the theme's colorOnPrimary, with 0 as the fallback
        // when the attribute is absent. The TypedArray is recycled before the drawable is built.
        val placeHolder = requireContext().run {
            obtainStyledAttributes(intArrayOf(R.attr.colorOnPrimary)).run {
                val itemBackground = getColor(0, 0)
                recycle()
                ColorDrawable(itemBackground)
            }
        }
        // The same placeholder is also shown when the image load fails.
        glide.load(barcodeLink)
            .placeholder(placeHolder)
            .error(placeHolder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(majicaCardImage)

        // A missing card counts as payable here, which keeps the can-pay container visible.
        val canNotPayMaintenancePayment = majica?.canNotPayMaintenancePayment() ?: false

        toggleButton.isVisible = majica != null
        reloadButton.isVisible = majica != null
        cannotPayContainer.isVisible = canNotPayMaintenancePayment
        canPayContainer.isVisible = canNotPayMaintenancePayment.not()

        // Reads the visibility just set above, so the logged id always matches the container on
        // screen. It is logged on every render, not once per visit.
        firebaseAnalyticsTracker.logScreenView(
            if (binding.canPayContainer.isVisible) {
                FirebaseAnalyticsScreenId.MAINTENANCE_BARCODE_ON
            } else {
                FirebaseAnalyticsScreenId.MAINTENANCE_BARCODE_OFF
            }
        )

        // isInvisible keeps the rank row's space in the layout, unlike the charge button, which is
        // removed with isVisible.
        rankLayout.isInvisible =
            (majica != null && canNotPayMaintenancePayment.not()).not()
        chargeButton.isVisible =
            majica != null
                && canNotPayMaintenancePayment.not()
        // A null chain sets null text, which clears the view.
        money.text = majica?.money?.balance?.formatNumber()
        point.text = majica?.pointTotal?.formatNumber()

        // The whole expiry block hides without expirePoint; its two rows hide on their own when
        // total or latestDate is missing.
        expireLayout.isVisible = majica?.expirePoint != null
        expirePoint.isVisible = majica?.expirePoint?.total != null
        expirePointLatestDate.isVisible = majica?.expirePoint?.latestDate != null

        // Each rank maps to its own drawable; no rank clears the image.
        rankImage.setImageDrawable(
            when (majica?.currentRank) {
                Majica.Rank.REGULAR -> R.drawable.ic_property_regular.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }

                Majica.Rank.BRONZE -> R.drawable.ic_property_bronze.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }

                Majica.Rank.SILVER -> R.drawable.ic_property_silver.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }

                Majica.Rank.GOLD -> R.drawable.ic_property_gold.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }

                Majica.Rank.PLATINUM -> R.drawable.ic_property_platina.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }

                null -> null
            }
        )

        rankText.text = when (majica?.currentRank) {
            Majica.Rank.REGULAR -> R.string.maintenance_payment_regular_rank.let {
                requireContext().getString(it)
            }

            Majica.Rank.BRONZE -> R.string.maintenance_payment_bronze_rank.let {
                requireContext().getString(it)
            }

            Majica.Rank.SILVER -> R.string.maintenance_payment_silver_rank.let {
                requireContext().getString(it)
            }

            Majica.Rank.GOLD -> R.string.maintenance_payment_gold_rank.let {
                requireContext().getString(it)
            }

            Majica.Rank.PLATINUM -> R.string.maintenance_payment_platinum_rank.let {
                requireContext().getString(it)
            }

            null -> null
        }

        // A missing date hides the label but still sets its text with an empty value.
        val moneyExpireDate = majica?.money?.expireDate
        binding.moneyExpireDate.isInvisible = moneyExpireDate == null
        moneyExpireDate
            ?.run(dateTimeFormatter::format)
            .let {
                getString(R.string.maintenance_payment_money_expire_date, it ?: "")
            }.let(binding.moneyExpireDate::setText)

        (majica?.point?.expireDate ?: majica?.expirePoint?.latestDate).run {
            binding.pointExpireDate.isInvisible = this == null
            this
                ?.run(dateTimeFormatter::format)
                .let {
                    getString(R.string.maintenance_payment_point_expire_date, it ?: "")
                }
                .let(binding.pointExpireDate::setText)
        }

        // Formats the expiring total with formatNumber, or fills the label with an empty value
        // when any link in the chain is null.
        majica
            ?.expirePoint
            ?.total
            ?.formatNumber()
            .let {
                getString(R.string.maintenance_payment_expire_point, it ?: "")
            }
            .let(binding.expirePoint::setText)

        majica
            ?.expirePoint
            ?.latestDate
            .let {
                it?.format(dateTimeFormatter) ?: ""
            }
            .let {
                getString(R.string.maintenance_payment_expire_point_latest_date, it)
            }
            .let(binding.expirePointLatestDate::setText)
    }

    /**
     * Maintenance has ended: back to where the user was, that screen made again so it loads what
     * maintenance kept from it.
     */
    private fun returnToPreviousScreen() {
        val navController = mainNavigator.navController
        // With nothing beneath this screen on the back stack, the user stays here.
        val previous = navController.previousBackStackEntry ?: return
        // Navigates to the previous destination with its saved arguments and pops up to and
        // including that destination. The old entry and this screen go away, and a fresh instance
        // takes their place.
        navController.navigate(previous.destination.id, previous.arguments, NavOptions.Builder().setPopUpTo(previous.destination.id, true).build())
    }

    /** Opens the barcode detail of the current pass's card; does nothing without both images. */
    private fun openBarcodeDetail() {
        // Reads the current state once instead of subscribing, so a click before the first load
        // finds no card and does nothing.
        val card = viewModel.uiStateFlow.value.content?.pass?.card
        val barcodeUrl = card?.barcodeImageUrl
        val cardNoUrl = card?.cardnoImageUrl
        if (barcodeUrl != null && cardNoUrl != null) {
            mainNavigator.navigate(
                AppNavigator.NavDirection.MaintenancePaymentToBarCodeDetailDirection(
                    BarcodeArgs(
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(barcodeUrl),
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(cardNoUrl),
                        false
                    )
                )
            )
        }
    }

    /**
     * Show error dialog for [error]
     */
    fun showErrorDialog(error: AppError) {
        // The dialog content is copied from the message that errorMessageFor builds for this
        // error.
        showErrorAlertDialog { copyFrom(error.errorMessageFor(requireContext())) }
    }

    /**
     * Example with xdpi 420 and density 2.625: 420 / 2.625 = 160 dp per inch, and 160 / 25.4 ≈
     * 6.299 dp per mm. 51 mm × 6.299 ≈ 321.3, floored to 321, plus 1 gives 322 dp, which is about
     * 845 px.
     */
    private fun updateCardImageWidth() {
        val displayMetrics = resources.displayMetrics
        // Width in dp that matches a physical width of 51 mm on this screen
        val widthInDp = Math.floor(
            51.0 / (1.0 / (displayMetrics.xdpi / displayMetrics.density / 25.4))
        ) + 1
        // Converts back to pixels with the same density used above, truncating the fraction.
        val widthInPx = (requireContext().resources.displayMetrics.density * widthInDp).toInt()
        binding.majicaCardImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = widthInPx
        }
        Logger.tag(logTag)
        Logger.debug("widthInPx=$widthInPx, widthInDp=$widthInDp")
    }

    /**
     * Recomputes the card width on each resume, after the base class has run its own resume
     * handling.
     */
    override fun onResume() {
        super.onResume()
        updateCardImageWidth()
    }
}
