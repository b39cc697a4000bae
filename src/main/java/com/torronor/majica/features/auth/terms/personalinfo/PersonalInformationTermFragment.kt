/*
 * Shows the personal-information terms screen. A web view loads the page of the first registration
 * agreement held by the caution view model. The check box reports agreement to the terms view
 * model, and the next button is enabled only while that model reports agreement. bindData collects
 * both state flows while the view is started. setupViews wires the listeners, logs the screen and
 * sets up the web view client. The root view is cached, so later onCreateView calls reuse the
 * already loaded page.
 */
package com.torronor.majica.features.auth.terms.personalinfo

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
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementViewModel
import app.databinding.PersonalInformationTermBinding
import navigator.AuthNavigator
import com.torronor.majica.features.webview.enableJavaScriptAndSetupClientWithCallbacks
import com.torronor.majica.features.webview.setupScrollWebView
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.navigation.terms.PersonalInformationTermFragmentArgs
import app.navigation.terms.PersonalInformationTermFragmentBase
import app.navigation.terms.TermNavigation
import app.webview.WebViewNavigation

class PersonalInformationTermFragment : PersonalInformationTermFragmentBase(R.layout.fragment_personal_information_term) {

    private val binding: PersonalInformationTermBinding by FragmentViewBindingDelegate(
        this,
        PersonalInformationTermBinding::class.java,
        null,
    )

    private val cautionViewModel by viewModels<CautionStatementViewModel>()

    private val termsViewModel by viewModels<PersonalInformationTermsViewModel>()

    /**
     * Resolved on first access from setupViews or the click listener, which both run after the
     * fragment's arguments are set.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<PersonalInformationTermFragmentArgs>().value
    }

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    val authNavigator: AuthNavigator by authNavigatorLazy()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Gives the base class the injected manager; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    // The terms content is bound only once, on the first usable state.
    private var contentBound = false

    // View kept across view recreations so the loaded web content survives.
    private var rootView: View? = null

    override fun bindData() {
        val cautionState = cautionViewModel.state
        val cautionOwner = viewLifecycleOwner
        // repeatOnLifecycle stops collecting when the view stops and starts again on restart,
        // which replays the current state; contentBound keeps that replay from reloading the URL.
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cautionState.collect { state ->
                    if (state == null || state.regAgreement1 == null || contentBound) return@collect
                    contentBound = true

                    binding.layoutHeader.toolbar.title = state.regAgreement1!!.title
                    binding.layoutTerms.checkbox.text = state.regAgreement1!!.agreementText
                    binding.layoutTerms.webView.loadUrl(state.regAgreement1!!.url)
                    // Uses the same URL as the page just loaded, converted to a Uri.
                    setupScrollWebView(
                        binding.layoutTerms.webView,
                        this@PersonalInformationTermFragment,
                        WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
                        state.regAgreement1!!.url.toUri(),
                    )
                }
            }
        }

        val termsState = termsViewModel.stateFlow
        val termsOwner = viewLifecycleOwner
        termsOwner.lifecycleScope.launch {
            termsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The check box result returns here; for example, agreed = false makes the button
                // neither checkable nor enabled.
                termsState.collect { state ->
                    binding.button.setCheckable(state.agreed)
                    binding.button.isEnabled = state.agreed
                }
            }
        }
    }

    override val navState: NavigationConfiguration?
        get() {
            // Built on each read from the current binding, so it is only usable while the view
            // exists.
            val navController = authNavigator.findNavController(this)
            val config = appBarConfiguration
            val toolbar = binding.layoutHeader.toolbar

            return NavigationConfiguration(navController, config, "PersonalInformationTermFragment", toolbar, null)
        }

    override fun setupViews() {
        // The toggle goes to the view model and not directly to the button; the button only
        // changes when termsState emits.
        binding.layoutTerms.checkbox.setOnCheckedChangeListener { _, isChecked ->
            termsViewModel.dispatch(TermNavigation.TermNavigationAction(isChecked))
        }

        binding.button.setOnClickListener {
            authNavigator.navigate(this, AuthNavigator.AuthAction.PersonalTermsToMajicaTerms(args.isNextRegister))
        }

        // isNextRegister selects the registration-flow screen id; otherwise the login-flow id is
        // logged.
        val id = if (args.isNextRegister) {
            FirebaseAnalyticsScreenId.CONF_TERMS_KOJINJOHO
        } else {
            FirebaseAnalyticsScreenId.LOGIN_CONF_TERMS_KOJINJOHO
        }
        firebaseAnalyticsTracker.trackScreen(id)

        // The inner web view is nullable; when it is null, JavaScript and client setup are
        // skipped.
        binding.layoutTerms.webView.webView?.let { enableJavaScriptAndSetupClientWithCallbacks(it,
            this,
            WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
            null,
            false,
        ) }
    }

    override fun onResume() {
        super.onResume()
        // Restores the title on each resume; before any agreement has loaded, this sets an empty
        // title.
        binding.layoutHeader.toolbar.title = cautionViewModel.state.value?.regAgreement1?.title.orEmpty()
    }

    /**
     * The first call inflates through the base class and caches the view; later calls return that
     * same view, so its web content is not reloaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view = rootView
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState)!!
            rootView = view
        }
        return view
    }

    companion object {
        /** The agreement check box's change, as FragmentCheckedChangeListener forwards it. */
        @JvmStatic
        fun dispatchAgreementChange(fragment: PersonalInformationTermFragment, isChecked: Boolean) {
            // Sends the same action as the check box listener, for callers that only hold the
            // fragment instance.
            fragment.termsViewModel.dispatch(TermNavigation.TermNavigationAction(isChecked))
        }
    }
}
