/*
 * Drives a confirmation screen that renders a note as HTML in a WebView and submits it when the
 * next button is tapped. The view model's uiState feeds the loading indicator and the HTML, while
 * its submitChannel delivers one-off results. A Success result opens the completion screen with
 * the note's title and description, and a Failure result shows an error dialog. Both collectors
 * are tied to the view lifecycle and run only while the view is at least STARTED. Links tapped
 * inside the WebView are handed to uriHandler instead of being loaded in place.
 */
package com.torronor.majica.features.integrate.ucs.confirm

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.binding3.NordeVexConfirmBinding
import deeplink.UriResolver
import app.dialog.renderLoadingUI
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.prefs.AppPreferences
import nordevex.NordeVexConfirmAction
import app.nordevex.NordeVexConfirmFragmentBase
import app.nordevex.NordeVexResult
import app.util.TextHelpers
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

class NordeVexConfirmFragment :
    NordeVexConfirmFragmentBase(R.layout.fragment_ucs_integrate_confirm) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var appDataStore: AppPreferences

    /**
     * Plain alias for the injected appDataStore; reading it before injection throws because the
     * backing field is lateinit.
     */
    val sharedPrefersManager: AppPreferences
        get() = appDataStore

    val binding by FragmentViewBindingDelegate(this, NordeVexConfirmBinding::class.java, null)

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    val viewModel: NordeVexConfirmViewModel by viewModels()

    override fun bindViewModel() {
        (sharedPrefersManager.ucsTitleScreen)?.let {
            binding.toolbar.title = it
        }

        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it on
        // return, so no emission touches a stopped or destroyed view.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Each emission wraps and reloads the HTML again, even one where only
                    // isLoading changed.
                    val html = ModelMapper.wrapHtmlBody(state.noteDescription)
                    binding.webView.loadHtml(html)
                }
            }
        }

        // collect submit actions
        val submitFlow = viewModel.submitChannel.receiveAsFlow()
        // receiveAsFlow hands each sent result to a single receiver once, so a restart after stop
        // does not replay results that were already handled.
        val submitOwner = viewLifecycleOwner
        submitOwner.lifecycleScope.launch {
            submitOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitFlow.collect { result ->
                    Logger2.tag("Event")
                    Logger2.d(result.toString())
                    when (result) {
                        is NordeVexResult.Success -> {
                            // Success carries the note fields forward, so the completion screen
                            // gets them from the result rather than from uiState.
                            this@NordeVexConfirmFragment.mainNavigator.navigate(
                                AppNavigator.NavDirection.UcsConfirmToCompleteDirection(
                                    noteTitle = result.noteTitle,
                                    noteDescription = result.noteDescription
                                )
                            )
                        }
                        is NordeVexResult.Failure ->{
                            // The error popup is tracked as its own screen before the dialog
                            // appears.
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.UCSSHIFT_CONF_ERRO_POPUP)
                            // The dialog cannot be dismissed by tapping outside it, and the OK
                            // handler is empty, so the user stays here and can tap next again.
                            this@NordeVexConfirmFragment.showErrorAlertDialog(
                                config = {
                                    val errorUi = ModelMapper.toErrorUi(result.error, requireContext())
                                    this.messageText = errorUi.message
                                    this.readableError = errorUi
                                    this.setPositiveButton(getString(R.string.btn_ok)) {}
                                    this.cancelable = false
                                })
                        }
                    }
                }
            }
        }

    }

    override fun setupViews() {
        // A screen view is logged every time setupViews runs.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.UCSSHIFT_CONF)
        // The analytics event is sent before Submit is dispatched, so it is logged even when the
        // submission later fails.
        binding.btNext.setThrottledClickListener(
            action =
            {
                TextHelpers.sendAnalyticsEvent(
                    FirebaseAnalyticsScreenParam.INTEGRATE_TYPE,
                    "integrate_ucsShift",
                    firebaseAnalyticsTracker,
                    FirebaseAnalyticsEvent.INTEGRATE,
                )
                viewModel.dispatch(NordeVexConfirmAction.Submit)
            })

        // If the wrapper exposes no inner WebView, neither the font size nor the link handling is
        // set up.
        binding.webView.webView?.apply {
            settings.apply {
                defaultFontSize = 12
            }
            // Links are passed to the uriHandler instead of loading inside the WebView

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // The resolve call runs in a coroutine because this callback must return at
                    // once; it is skipped when the request or its URL is null.
                    viewLifecycleOwner.lifecycleScope.launch {
                        request?.url?.let { uri ->
                            uriHandler.resolve(uri)
                        }
                    }
                    // Returning true stops the WebView from loading the URL, even when nothing was
                    // resolved.
                    return true // Return true to indicate that the URL is handled by the app
                }
            }
        }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager
    /**
     * A new configuration is built on each read and touches binding.toolbar, so it is only valid
     * while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            this@NordeVexConfirmFragment.mainNavigator.navController,
            MainNavigationManager.destinations,
            NordeVexConfirmFragment::class.simpleName,
            binding.toolbar,
            null
        )
}
