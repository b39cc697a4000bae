/*
 * Shows the e-gift integration screen. It draws the view model's UI state according to its screen
 * status, sends an integrate action when the charge button is tapped, and reacts to one-off
 * integration events. bindViewModel sets up two collectors tied to the view lifecycle: one takes
 * events while the view is started, the other takes UI state while it is resumed. Each UI state
 * goes through renderEGiftScreenUIByStatus, which shows or hides sections, fills in text and
 * tracks analytics screens. Link taps from HTML text, dialogs and the register button all go to
 * the injected URI resolver.
 */
package com.torronor.majica.features.home.gift

import app.action.Event2
import analytics.FirebaseAnalyticsTracker
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.core2.utils.setTextHtml
import app.binding.coupon.FragmentSupportGiftBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import errors.getErrorData
import app.gift.EGiftHiltFragment
import app.gift.EGiftIntegrationState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import util.asFlowNonShared
import gift.EGiftAction
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class EGiftFragment :
    EGiftHiltFragment(R.layout.fragment_support_gift) {
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Gives the injected manager to the base fragment through its abstract property.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Holds the last non-null screen title from the UI state, so onResume can put it back on the
     * toolbar.
     */
    var title: String? = ""

    /**
     * This shared view model is used here only to post the flash message after a successful
     * integration.
     */
    private val mainViewModel by mainViewModelLazy()
    val binding by FragmentViewBindingDelegate(this, FragmentSupportGiftBinding::class.java, null)

    /**
     * The screen's own view model, scoped to this fragment, which supplies the event channel, the
     * UI state and the dispatch target.
     */
    private val viewModel: EGiftViewModel by viewModels()

    override fun bindViewModel() {
        // Events are collected while started, the screen state while resumed
        val eventFlow = viewModel.eventChannel.asFlowNonShared()
        // Uses the view lifecycle owner so collection stops when the view is destroyed and starts
        // again with a new view, and never touches a binding that is gone.
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event ->
                    if (event is EGiftIntegrationState.Success) {
                        // Pops this screen first, then asks the main view model to show the
                        // success text as a flash message.
                        findNavController().popBackStack()
                        mainViewModel.sendEvent(Event2.ShowFlashMessage(event.content.successPushText))
                    } else if (event is EGiftIntegrationState.Error) {
                        // Tracks the error popup screen before the dialog is built from the app
                        // error's title, message, link and button text.
                        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.GIFTEE_INTEGRATION_ERROR_POPUP)
                        showErrorAlertDialog {
                            val errorData = event.appError.getErrorData(requireContext())
                            title = errorData.title
                            message = errorData.message
                            link = errorData.link
                            errorButton = errorData.ctaText
                            isDismissible = errorData.isDismissible
                            isCloseOnAction = errorData.isCloseOnAction
                            setButton(getString(com.torronor.majica.R.string.close)) {}
                            // A link tap dismisses the dialog and then passes the URL to the
                            // resolver inside a coroutine.
                            linkCallBack = { url, dialog ->
                                lifecycleScope.launch {
                                    dialog.dismiss()
                                    uriHandler.resolve(url.toUri())
                                }
                            }
                            cancelable = false
                            showTitle = true
                        }
                    } else if (event is EGiftIntegrationState.ConfirmError) {
                        showErrorAlertDialog {
                            // Falls back to the generic unknown-error string when the event
                            // carries no text.
                            message = event.content ?: getString(com.torronor.majica.R.string.error_unknown)
                            setButton(getString(com.torronor.majica.R.string.close)) {}
                            linkCallBack = { url, dialog ->
                                lifecycleScope.launch {
                                    dialog.dismiss()
                                    uriHandler.resolve(url.toUri())
                                }
                            }
                            cancelable = false
                        }
                    }
                }
            }
        }
        val uiStateFlow = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collects state only while resumed, so the screen is drawn only in the foreground and
            // gets the latest state again after each resume.
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiStateFlow.collect {
                    // Shows the loading indicator first, then lays out the rest of the screen for
                    // the current status.
                    this@EGiftFragment.renderLoadingUI(it.isLoading)
                    renderEGiftScreenUIByStatus(it)
                }
            }
        }
    }

    /**
     * Lists homeFragment as the only top-level destination for the toolbar, so this screen gets an
     * up button.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
        findNavController(),
        AppBarConfiguration(setOf(R.id.homeFragment)),
        "EGiftFragment",
        binding.toolbar,
        null,
    )

    override fun setupViews() {
        binding.btnCharge.setOnClickListener {
            // Starts the integration. The result comes back as a Success, Error or ConfirmError
            // event.
            viewModel.dispatch(EGiftAction.Integrate)
        }
        binding.llExpand.setOnClickListener {
            // Each tap flips the selected state, and that state drives the arrow rotation and
            // whether the text is expanded.
            it.isSelected = !it.isSelected
            startRotateAnimation(it.isSelected)
            // Zero max lines hides the precautions text fully when collapsed. Int.MAX_VALUE shows
            // every line.
            binding.textPrecautionsContent.maxLines = if (it.isSelected) Int.MAX_VALUE else 0
        }
        binding.eGiftRegister.setOnClickListener {
            // Does nothing when there are no alert notes or no link URL.
            viewModel.uiState.value.alertNotes?.linkUrl?.let { deepLink ->
                lifecycleScope.launch {
                    uriHandler.resolve(Uri.parse(deepLink))
                }
            }
        }
    }

    /**
     * Rotates the expand arrow about its centre. The selected state leaves it at 0 degrees, and
     * deselected turns it from 0 to 180 degrees.
     */
    fun startRotateAnimation(isSelected: Boolean) {
        val rotateAnimation = RotateAnimation(
            0.0f,
            if (isSelected) 0f else 180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
            // fillAfter keeps the final angle after the 200 ms animation ends, so the arrow stays
            // turned.
            fillAfter = true
            interpolator = LinearInterpolator()
        }
        binding.imgExpand.startAnimation(rotateAnimation)
    }

    override fun onResume() {
        super.onResume()
        // Puts the saved title back before the resumed state collector sends the next state.
        title?.let { binding.toolbar.title = it }
    }

    /**
     * Chooses the layout from screenStatus: -1 is the configuration error view, 2 is the visit
     * view with a register button, and any other value is the normal charge view. It then sets up
     * the shared precautions section.
     */
    private fun renderEGiftScreenUIByStatus(uiState: EGiftUIState) {
        uiState.screenTitle?.let {
            binding.toolbar.title = it
            title = it
        }
        when (uiState.screenStatus) {
            -1 -> {
                // On the error view, the top card and precautions content are hidden. The
                // precautions block after the when still shows them again if screenDescription is
                // non-empty.
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.GIFTEE_INTEGRATION_CONF_ERROR_POPUP)
                binding.textInfo.visibility = View.VISIBLE
                binding.topLayout.visibility = View.GONE
                binding.textPrecautionsContent.visibility = View.GONE
                uiState.screenErrorDescription?.let { screenErrorDescription ->
                    binding.textInfo.setTextHtml(screenErrorDescription) {
                        lifecycleScope.launch {
                            uriHandler.resolve(it.toUri())
                        }
                    }
                }
            }
            // The visit view swaps the charge button for the register button and hides the
            // expander, so all precautions lines are always shown.
            2 -> {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.GIFTEE_INTEGRATION_VIST)
                binding.eGiftRegister.visibility = View.VISIBLE

                binding.llExpand.visibility = View.GONE
                binding.topLayout.visibility = View.GONE
                binding.btnCharge.visibility = View.GONE
                binding.textPrecautionsContent.maxLines = Int.MAX_VALUE

                // Both the explanation text and the register button label come from alertNotes,
                // and each is skipped when null.
                uiState.alertNotes?.let{ notes ->
                    notes.explanation?.let { screenDescription ->
                        binding.textInfo.setTextHtml(screenDescription) {
                            lifecycleScope.launch {
                                uriHandler.resolve(it.toUri())
                            }
                        }
                    }
                    notes.linkTitle?.let { buttonTitle ->
                        binding.eGiftRegister.text = buttonTitle
                    }
                }
            }
            else -> {
                // Status 0 tracks no screen and never reveals the charge button. Any other status
                // does both.
                if (uiState.screenStatus != 0) {
                    firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.GIFTEE_INTEGRATION_CONF)
                }
                binding.eGiftRegister.visibility = View.GONE

                // The balance card is shown only when notes exist.
                binding.topLayout.visibility = if (uiState.notes != null) View.VISIBLE else View.GONE
                uiState.notes?.let {
                    it.majicaTitle?.let { title ->
                        binding.textMajicaNumberTitle.text = title
                    }
                    it.majicaCardno?.let { cardNo ->
                        binding.textMajicaNumber.text = cardNo
                    }
                    it.remainTitle?.let { remainTitle ->
                        binding.textMajicaBalanceTitle.text = remainTitle
                    }
                    // Formats the amount with Japanese digit grouping, so "12345" becomes
                    // "12,345". Text that is not an Int, such as "abc" or "3000000000", is logged
                    // and shown as "0". A null amount leaves the balance text empty.
                    val giftMoney = it.giftMoney?.let { giftMoney ->
                        runCatching {
                            NumberFormat.getNumberInstance(Locale.JAPAN).format(giftMoney.toInt())
                        }.onFailure { e ->
                            Logger2.d(e)
                        }.getOrDefault("0")
                    }
                    binding.textMajicaBalance.text = giftMoney
                    binding.textInfo.setTextHtml(it.explanation) { url ->
                        lifecycleScope.launch {
                            uriHandler.resolve(url.toUri())
                        }
                    }
                }

                //Receive and gift button visibility management
                if (uiState.screenStatus != 0) {
                    // Shows the charge button after 250 ms in the view's scope, so it cannot run
                    // after the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(250L)
                        binding.btnCharge.visibility = View.VISIBLE
                    }
                }
            }
        }

        val screenDescription = uiState.screenDescription
        // With no description text, both the precautions header and its content are hidden.
        if (screenDescription.isNullOrEmpty()) {
            binding.textPrecautions.visibility = View.GONE
            binding.textPrecautionsContent.visibility = View.GONE
        } else {
            binding.textPrecautions.visibility = View.VISIBLE
            binding.textPrecautionsContent.visibility = View.VISIBLE
            binding.textPrecautionsContent.setTextHtml(uiState.screenDescription) {
                lifecycleScope.launch {
                    uriHandler.resolve(it.toUri())
                }
            }
            // Waits for layout because lineCount is only known afterwards. The expander is enabled
            // only if the text has more lines than it may show: with maxLines 0, three lines
            // enable it, and with Int.MAX_VALUE it is always disabled.
            binding.llExpand.post {
                binding.llExpand.isEnabled =
                    binding.textPrecautionsContent.lineCount > binding.textPrecautionsContent.maxLines
            }
        }
    }
}
