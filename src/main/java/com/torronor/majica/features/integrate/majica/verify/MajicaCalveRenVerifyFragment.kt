/*
 * Shows a verification step of the integrate flow, filling its toolbar title, an HTML description,
 * a next button and an optional cancel button from the screen1 section of the navigation
 * arguments. setupViews logs an analytics screen view and then wires the buttons: next forwards
 * the same arguments to the confirm destination, and cancel navigates up. Links tapped inside the
 * web view are not loaded there but passed to the injected URI resolver. Navigation goes through
 * the injected navigator, and the toolbar's app bar configuration comes from the navigator view
 * model.
 */
package com.torronor.majica.features.integrate.majica.verify

import analytics.FirebaseAnalyticsTracker
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.signinemail.ModelMapper
import app.binding3.MajicaCalveRenVerifyBinding
import app.integrate3.IntegrateNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorViewModel
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import deeplink.UriResolver
import app.util2.setSafeClickListener
import features.integrate.verify.HiltMajicaCalveRenVerifyFragment
import features.integrate.verify.MajicaCalveRenVerifyFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.launch

class MajicaCalveRenVerifyFragment :
    HiltMajicaCalveRenVerifyFragment(R.layout.fragment_majica_integrate_card_verify) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, MajicaCalveRenVerifyBinding::class.java, null)

    private val viewModel by viewModels<MajicaCalveRenVerifyViewModel>()

    private val navigatorViewModel: CalveRenNavigatorViewModel by calveRenNavigatorViewModelProvider()

    private val navigator: IntegrateNavigator by calveRenNavigatorProvider()

    private val args by navArgs<MajicaCalveRenVerifyFragmentArgs>()

    /**
     * Reads binding.toolbar, so this must only be called while the fragment's view exists.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            findNavController(),
            navigatorViewModel.appBarConfiguration,
            "MajicaCalveRenVerifyFragment",
            binding.toolbar,
            null
        )

    override fun setupViews() {
        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.INTE_CONFIRM)
        // args.args is passed unchanged, so the confirm screen receives the same data this screen
        // was opened with.
        binding.btNext.setSafeClickListener {
            navigator.navigateTo(
                this,
                IntegrateNavigator.IntegrateDestination.VerifyToConfirm(args.args)
            )
        }

        binding.cancelText.setSafeClickListener {
            navigator.navigateUp(this)
        }
        // webView is nullable, so when it is absent the font size and link handling below are
        // skipped without error.
        binding.webView.webView?.settings?.setDefaultFontSize(13)
        // Links are handed to the URI handler instead of being loaded in the web view.
        binding.webView.webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The resolver runs in the view lifecycle scope, so it is cancelled if the view is
                // destroyed before it finishes, and this method returns without waiting for it.
                viewLifecycleOwner.lifecycleScope.launch {
                    request?.url?.let {
                        uriHandler.resolve(it)
                    }
                }
                // Returning true stops the web view from loading every link itself, including
                // requests whose URL is null.
                return true
            }
        })

        val section = args.args.integrateUi.screen1
        val html = ModelMapper.wrapHtmlBody(section.description)
        binding.webView.loadHtml(html)

        val toolbar = binding.toolbar
        // A null title falls back to the default string, but an empty title is shown as is.
        toolbar.title = section.title ?: getString(R.string.default_title_integrate_verify)

        val nextButton = binding.btNext
        // As with the title, only null falls back to the default text.
        nextButton.text = section.confirmButton ?: getString(R.string.next)

        with(binding.cancelText) {
            // Both null and empty hide the cancel text, and INVISIBLE keeps its layout space so
            // nearby views do not shift.
            if (section.cancelButton.isNullOrEmpty()) {
                isInvisible = true
            } else {
                isVisible = true
                text = section.cancelButton
            }
        }
    }

    fun onDataLoaded() {
    }

    override fun setupListeners() {
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager
}
