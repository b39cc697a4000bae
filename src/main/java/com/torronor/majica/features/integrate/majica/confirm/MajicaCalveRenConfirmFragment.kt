/*
 * Shows a confirmation screen whose HTML notes, title and button labels come from navigation
 * arguments, and sends a submit action to its view model when the next button is tapped. Two view
 * model streams drive the screen. One-shot events either open a non-cancelable error dialog or
 * navigate to the completion destination. A UI state carries the loading flag that toggles the
 * loading overlay. Both are collected only while the view is at least STARTED, and links tapped in
 * the web view are handed to the injected URI resolver instead of being loaded in place.
 */
package com.torronor.majica.features.integrate.majica.confirm

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.TextHelpers.sendAnalyticsEvent
import app.dialog.renderLoadingUI
import app.integrate.confirm.ConfirmAction
import app.integrate.confirm.ConfirmFragmentArgs
import app.integrate.confirm.ConfirmResult
import app.integrate.confirm.HiltInjectedFragment
import app.navigation.NavigationConfiguration
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import app.auth.signinemail.ModelMapper.wrapHtmlBody
import app.util2.setSafeClickListener
import logging.Logger
import com.torronor.majica.R
import app.binding3.MajicaCalveRenConfirmBinding
import app.integrate3.IntegrateNavigator
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import la.FirebaseAnalyticsTracker

@AndroidEntryPoint
class MajicaCalveRenConfirmFragment() :
    HiltInjectedFragment(R.layout.fragment_majica_integrate_card_confirm) {

    private val binding by FragmentViewBindingDelegate(
        this,
        MajicaCalveRenConfirmBinding::class.java,
        null
    )
    private val viewModel by viewModels<MajicaCalveRenConfirmViewModel>()
    private val navigatorViewModel by calveRenNavigatorViewModelProvider()
    private val navigator by calveRenNavigatorProvider()

    /**
     * Typed navigation arguments; setupViews reads integrateArgs.integrateUi from them to fill in
     * the web view, toolbar and buttons.
     */
    private val navArgs by navArgs<ConfirmFragmentArgs>()

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Pairs this screen's toolbar with the app bar configuration held by navigatorViewModel, so up
     * navigation follows that configuration.
     */
    override fun getDestination(): NavigationConfiguration? {
        return NavigationConfiguration(
            findNavController(),
            navigatorViewModel.appBarConfiguration,
            "MajicaCalveRenConfirmFragment",
            binding.toolbar,
            null
        )
    }

    override fun setupListeners() {
        bindViewModel()
    }

    fun bindViewModel() {
        // receiveAsFlow makes each event a one-time delivery taken from the channel, so a dialog
        // or navigation is not repeated when collection restarts after the view returns to
        // STARTED.
        val events = viewModel.events.receiveAsFlow()
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the view drops below STARTED and
            // restarts it on return, so no dialog or navigation is attempted while the screen is
            // stopped.
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    Logger.setTag("Event")
                    Logger.log(it.toString())
                    when (it) {
                        is ConfirmResult.Failure -> {
                            // cancelable is false, so the dialog closes only through its cancel
                            // button, whose handler does nothing beyond dismissing.
                            showErrorAlertDialog {
                                val errorUi = it.error.errorMessageFor(requireContext())
                                this.title = errorUi.title
                                copyFrom(errorUi)
                                setButton(getString(R.string.dialog_cancel)) {}
                                this.cancelable = false
                            }
                            firebaseAnalyticsTracker.trackScreen(
                                FirebaseAnalyticsScreenId.ERROR_COMMON
                            )
                        }

                        is ConfirmResult.Success -> {
                            // Null result fields fall back: a missing description becomes an empty
                            // string, and a missing title becomes
                            // default_title_majica_integrate_complete.
                            navigator.navigateTo(
                                this@MajicaCalveRenConfirmFragment,
                                IntegrateNavigator.IntegrateDestination.ConfirmToComplete(
                                    it.result.description.orEmpty(),
                                    it.result.title ?: getString(R.string.default_title_majica_integrate_complete)
                                )
                            )
                        }
                    }
                }
            }
        }

        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // Every uiState emission re-renders the overlay, so the overlay always
                    // reflects the latest loading value.
                    renderLoadingUI(it.loading)
                }
            }
        }
    }

    override fun setupViews() {
        // The confirm-notes screen is tracked each time the views are set up.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.INTE_CONFIRM_NOTES)
        val majicaIntegrateInfo = navArgs.integrateArgs.integrateUi
        binding.webView.loadHtml(wrapHtmlBody(majicaIntegrateInfo.screen2.description))
        binding.toolbar.title = majicaIntegrateInfo.screen2.title
            ?: getString(R.string.default_title_integrate_confirm)
        binding.btNext.text =
            majicaIntegrateInfo.screen2.confirmButton ?: getString(R.string.next)
        // Null and empty labels both hide the cancel text. INVISIBLE keeps the view's space in the
        // layout, unlike GONE.
        if (majicaIntegrateInfo.screen2.cancelButton.isNullOrEmpty()) {
            binding.cancelText.visibility = View.INVISIBLE
        } else {
            binding.cancelText.visibility = View.VISIBLE
            binding.cancelText.text =
                majicaIntegrateInfo.screen2.cancelButton
        }

        binding.btNext.setSafeClickListener {
            // Resolves the navigator delegate before submitting
            navigator
            // The outcome is not handled here; bindViewModel reacts to the Success or Failure
            // event the view model emits afterwards.
            viewModel.dispatch(ConfirmAction.Submit(navigatorViewModel.placeholderTitle, navigatorViewModel.placeholderSubtitle))
            // The analytics event is sent on every accepted tap, whatever the submission's
            // outcome.
            sendAnalyticsEvent(
                FirebaseAnalyticsScreenParam.INTEGRATE_TYPE,
                "integrate_majica",
                firebaseAnalyticsTracker,
                FirebaseAnalyticsEvent.INTEGRATE
            )
        }
        binding.cancelText.setSafeClickListener {
            // Leaves the confirmation through the navigator without submitting anything.
            navigator.navigateUp(this@MajicaCalveRenConfirmFragment)
        }
        // The safe calls mean that if the inner WebView is null, neither the font size nor the
        // link handling below is applied.
        binding.webView.webView?.settings?.defaultFontSize = 13
        binding.webView.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Resolution runs in the view lifecycle scope, so it is cancelled if the view is
                // destroyed first. A null request or URL does nothing.
                viewLifecycleOwner.lifecycleScope.launch {
                    request?.url?.also { url ->
                        uriHandler.resolve(url)
                    }
                }
                // Returning true stops the WebView from loading the URL itself, so every link goes
                // only through uriHandler.
                return true
            }
        }
    }
}
