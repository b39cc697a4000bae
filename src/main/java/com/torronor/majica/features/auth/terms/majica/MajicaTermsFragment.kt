/*
 * Shows two agreement documents, each in a scrolling web view paired with a checkbox, and enables
 * a button only when both agreements are checked. bindData runs two collectors tied to the view
 * lifecycle. One fills the title, checkbox texts and web view URLs from the caution statement
 * state. The other mirrors the terms view model's agreed flags into the checkboxes and the button.
 * setupViews attaches listeners, configures both web views and logs the screen. onCreateView
 * returns the first inflated view again on later calls, so the bound content outlives view
 * recreation.
 */
package com.torronor.majica.features.auth.terms.majica

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation
import auth.terms.ui.FragmentCheckedChangeListener
import auth.terms.ui.HiltMajicaTermsFragment
import auth.terms.ui.MajicaTermsCheckedChangeListener
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import app.databinding.MajicaTermsBinding
import navigator.AuthNavigator
import com.torronor.majica.features.webview.enableJavaScriptAndSetupClientWithCallbacks
import com.torronor.majica.features.webview.setupScrollWebView
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import popup.PopupClickHandler

@AndroidEntryPoint
class MajicaTermsFragment : HiltMajicaTermsFragment(R.layout.fragment_majica_terms) {
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    @Inject
    lateinit var mainNavigator: AppNavigator
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    // The agreement content is bound only once per fragment instance.
    private var contentBound: Boolean = false
    /**
     * Holds the first view returned by onCreateView, which is returned again on every later call;
     * stays null until the first inflation.
     */
    private var cachedView: View? = null

    val binding: MajicaTermsBinding by FragmentViewBindingDelegate(this, MajicaTermsBinding::class.java, null)

    private val cautionViewModel: CautionStatementViewModel by viewModels()
    val termsViewModel: MajicaTermsViewModel by viewModels()

    val authNavigator: AuthNavigator by authNavigatorLazy()
    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    override fun bindData() {
        val regAgreement2Flow: StateFlow<CautionStatementUI?> = cautionViewModel.state

        // Collection runs in the view lifecycle's scope and is restarted each time the view
        // reaches STARTED.
        val regAgreement2Scope = viewLifecycleOwner
        regAgreement2Scope.lifecycleScope.launch {
            regAgreement2Scope.repeatOnLifecycle(Lifecycle.State.STARTED) {
                regAgreement2Flow.collect { ui ->
                    val regAgreement2 = ui?.regAgreement2
                    // A null state, or a state without regAgreement2, is skipped without setting
                    // contentBound, so a later non-null emission still binds the content.
                    if (regAgreement2 == null) {
                        return@collect
                    }

                    // On each restart of repeatOnLifecycle, the StateFlow hands its current value
                    // to the new collector. This guard stops those repeats from resetting the
                    // texts and reloading both pages.
                    if (!contentBound) {
                        contentBound = true
                        binding.header.toolbar.title = regAgreement2.title
                        binding.checkbox.text = regAgreement2.firstAgreementText
                        binding.webView.loadUrl(regAgreement2.firstUrl)
                        binding.terms.checkbox.text = regAgreement2.secondAgreementText
                        binding.terms.webView.loadUrl(regAgreement2.secondUrl)
                        // Each web view is passed the same URL it just loaded, parsed to a Uri,
                        // along with navigation that targets mainNavigator.
                        setupScrollWebView(
                            binding.webView,
                            this@MajicaTermsFragment,
                            WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
                            regAgreement2.firstUrl.toUri()
                        )
                        setupScrollWebView(
                            binding.terms.webView,
                            this@MajicaTermsFragment,
                            WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
                            regAgreement2.secondUrl.toUri()
                        )
                    }
                }
            }
        }

        val termsStateFlow: Flow<MajicaTermsUiState> = termsViewModel.stateFlow

        val stateFlowScope = viewLifecycleOwner

        stateFlowScope.lifecycleScope.launch {
            stateFlowScope.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission overwrites both checkboxes from the state. Because of this, the
                // view model's flags, not the widgets, decide what is shown.
                termsStateFlow.collect { state ->
                    binding.checkbox.isChecked = state.firstAgreed
                    binding.terms.checkbox.isChecked = state.secondAgreed
                    // Example: firstAgreed true and secondAgreed false leaves the button disabled;
                    // it is enabled only when both are true.
                    binding.button.isEnabled = (state.firstAgreed && state.secondAgreed)
                }
            }
        }
    }

    /**
     * A new configuration is built on every read and uses binding, so read it only while the view
     * exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(
            this
        ),
            appBarConfiguration,
            "MajicaTermsFragment",
            binding.header.toolbar,
            null,
        )

    override fun setupViews() {
        // The two checkboxes get different listener types, each constructed with this fragment.
        binding.checkbox.setOnCheckedChangeListener(FragmentCheckedChangeListener(this, 0))
        binding.terms.checkbox.setOnCheckedChangeListener(MajicaTermsCheckedChangeListener(this))
        binding.button.setOnClickListener(PopupClickHandler(this, 3))
        // If a wrapper exposes no inner webView, its JavaScript and client setup is skipped.
        binding.webView.webView?.let { enableJavaScriptAndSetupClientWithCallbacks(it, this, WebViewNavigation.NavigateToWebViewFragment(mainNavigator), null, false) }
        binding.terms.webView.webView?.let { enableJavaScriptAndSetupClientWithCallbacks(it, this, WebViewNavigation.NavigateToWebViewFragment(mainNavigator), null, false) }

        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_TERMS)
    }

    override fun onResume() {
        super.onResume()
        // Sets the title again from the current caution state on each resume, using an empty
        // string until regAgreement2 is available.
        binding.header.toolbar.title = cautionViewModel.state.value?.regAgreement2?.title ?: ""
    }

    /**
     * The !! throws if the superclass returns no view. Only the first call inflates; every later
     * call returns the cached view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = cachedView ?: super.onCreateView(inflater, container, savedInstanceState)!!.also {
        cachedView = it
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager
}
