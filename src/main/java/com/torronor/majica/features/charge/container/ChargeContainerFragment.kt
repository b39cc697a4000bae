/*
 * Runs the charge screen as a container whose nested nav host shows either a card screen or a web
 * view. Two things are collected from the view model while the view is at least STARTED. One-off
 * events trigger charge-info reloads, error dialogs, or a child navigation choice. Two collectors
 * of the UI state fill two charge-option rows and drive the loading indicator. Tapping a row
 * resolves that option's link through the URI resolver and logs the tap to AppsFlyer and Firebase
 * Analytics. setupViews requests charge info itself when the fragment was opened without nav args.
 */
package com.torronor.majica.features.charge.container

import analytics.FirebaseAnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.auth.signinemail.ModelMapper
import app.charge.AuthResult
import app.charge.ChargeResult
import app.charge.ChargeUiState
import app.charge.nav.BaseChargeContainerFragment
import app.charge.nav.ChargeContainerFragmentArgs
import chargewebview.ChargeWebViewFragmentArgs
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.helpers.AppsFlyerTracker
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.ui.charge.ChargeContainerBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

@AndroidEntryPoint
class ChargeContainerFragment : BaseChargeContainerFragment(R.layout.fragment_charge_container) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, ChargeContainerBinding::class.java, null)
    private val viewModel: ChargeViewModel by viewModels()
    private val navArgs: ChargeContainerFragmentArgs by navArgs()

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A new configuration is built on every read, and it reads binding.toolbar, so it is only
     * usable while the fragment's view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "ChargeContainerFragment",
            binding.toolbar,
            null
        )

    override fun bindData() {
        with(viewModel) {
            val events = eventChannel
            val eventsOwner = viewLifecycleOwner
            // Each collector is tied to viewLifecycleOwner, so it is cancelled when the view is
            // destroyed. repeatOnLifecycle restarts collection on every return to STARTED and
            // stops it on STOP.
            eventsOwner.lifecycleScope.launch {
                eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    events.collect { event ->
                        when (event) {
                            // Done only logs here, then falls through to the shared steps below
                            // the when, which cancel loading and reveal the method layout.
                            ChargeResult.Done.INSTANCE -> {
                                Logger2.tag(headJsTag)
                                Logger2.d("WebViewLoaded")
                            }

                            is ChargeResult.Loading -> {
                                // Loading and Idle both ask for a reload and return early, so
                                // loading is not cancelled and the method layout stays as it was.
                                Logger2.d("ContainerChargeSingleEvent.RegisterCard")
                                viewModel.dispatch(AuthResult.ReloadChargeInfo.INSTANCE)
                                return@collect
                            }

                            is ChargeResult.Idle -> {
                                Logger2.d("ContainerChargeSingleEvent.UpdateCard")
                                viewModel.dispatch(AuthResult.ReloadChargeInfo.INSTANCE)
                                return@collect
                            }

                            is ChargeResult.CardRegistered -> {
                                // The child graph is reset for both values. Only a registered card
                                // falls through to cancel loading and show the layout. For
                                // example, isRegistered = false starts the web view child and then
                                // returns with loading untouched.
                                navigateToChild(event.isRegistered, event.needSettingExplanationUrl)
                                if (event.isRegistered) {
                                    Logger2.tag(headJsTag)
                                    Logger2.d("isRegistered")
                                } else {
                                    return@collect
                                }
                            }

                            is ChargeResult.Failure -> {
                                // The dialog cannot be dismissed by tapping outside it, and its
                                // close button runs an empty action. The early return skips the
                                // loading cancel below.
                                this@ChargeContainerFragment.showErrorAlertDialog {
                                    val errorUi = ModelMapper.toErrorUi(event.error, requireContext())
                                    messageText = errorUi.message
                                    readableError = errorUi
                                    setPositiveButton(this@ChargeContainerFragment.getString(R.string.close)) {}
                                    cancelable = false
                                    setErrorIcon()
                                }
                                return@collect
                            }

                            else -> return@collect
                        }
                        // Only Done and a registered CardRegistered reach this point. Every other
                        // branch returns from the collect lambda first.
                        viewModel.dispatch(AuthResult.CancelLoading.INSTANCE)
                        binding.methodLayout.visibility = View.VISIBLE
                    }
                }
            }

            // The same stateFlow feeds two separate collectors, one for the rows and one for the
            // loading indicator. Each state emission therefore reaches both of them.
            val texts = stateFlow
            val textsOwner = viewLifecycleOwner
            textsOwner.lifecycleScope.launch {
                textsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    texts.collect { state ->
                        binding.uscCardTitle.text = state.selectionUscCard?.label
                        binding.chargeMachineTitle.text = state.selectionChargeMachine?.label
                        // Click listeners are set again on every state emission, so each tap acts
                        // on the selections from the latest state.
                        renderUIForChargeCard(state)
                    }
                }
            }

            val loading = stateFlow
            val loadingOwner = viewLifecycleOwner
            loadingOwner.lifecycleScope.launch {
                loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loading.collect { state ->
                        renderLoadingUI(state.isLoading)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        // If the state is already not loading, the layout is shown at once. Otherwise it waits for
        // a Done or registered-card event.
        if (!viewModel.stateFlow.value.isLoading) binding.methodLayout.visibility = View.VISIBLE
        // With no nav args, the charge information is loaded once at setup, the same action sent
        // for Loading and Idle.
        if (navArgs.args == null) viewModel.dispatch(AuthResult.ReloadChargeInfo.INSTANCE)
    }

    private fun renderUIForChargeCard(state: ChargeUiState) {
        Glide.with(requireContext()).load(state.selectionUscCard?.mImageUrl)
            .into(binding.uscCardImage)
        Glide.with(requireContext()).load(state.selectionChargeMachine?.mImageUrl)
            .into(binding.chargeMachineImage)

        // The tap is logged even when the selection or its link is null, because only the
        // openWebView call sits behind the null check.
        binding.uscCardLayout.setThrottledClickListener {
            state.selectionUscCard?.pathOrLink?.let { openWebView(it) }
            // Both rows send the same event name, so the charge_type parameter is the only thing
            // that tells them apart. The Firebase event below repeats the same split.
            AppsFlyerTracker.trackEvent(
                this,
                "membercard.charge.cardregistration",
                mapOf(
                    "charge_type" to "mdc/USCカード"
                )
            )
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.TAP_CHARGE_TYPE,
                mapOf(FirebaseAnalyticsScreenParam.CHARGE_TYPE to "mdc/USCカード")
            )
        }
        binding.chargeMachineLayout.setThrottledClickListener {
            state.selectionChargeMachine?.pathOrLink?.let { openWebView(it) }
            AppsFlyerTracker.trackEvent(
                this,
                "membercard.charge.cardregistration",
                mapOf(
                    "charge_type" to "店舗レジ/チャージ機"
                )
            )
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.TAP_CHARGE_TYPE,
                mapOf(FirebaseAnalyticsScreenParam.CHARGE_TYPE to "店舗レジ/チャージ機")
            )
        }
    }

    /**
     * Resolving runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
     * before it finishes.
     */
    private fun openWebView(url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            uriHandler.resolve(url.toUri())
        }
    }

    /**
     * The charge_nav graph is inflated again and set on the child controller on every call. A
     * credit value of true starts at childChargeFragment with no arguments. A value of false
     * starts at childWebViewFragment with the uri under the key "url".
     */
    private fun navigateToChild(credit: Boolean, uri: Uri?) {
        val navHostFragment = childFragmentManager.findFragmentById(
            R.id.nav_host_fragment_charge
        ) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.charge_nav)
        // The web view child gets the url as its start argument
        val args = if (credit) null else {
            val webViewArgs = ChargeWebViewFragmentArgs(uri)
            val bundle = Bundle()
            // android.net.Uri implements Parcelable, so the url goes into the bundle through
            // putParcelable. A null uri is stored as null under the same key.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                bundle.putParcelable("url", webViewArgs.url)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    throw UnsupportedOperationException(
                        Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("url", webViewArgs.url as Serializable?)
            }
            bundle
        }
        // The start destination has to be set before setGraph, because setGraph uses the graph's
        // start destination together with the args bundle.
        navGraph.setStartDestination(if (credit) R.id.childChargeFragment else R.id.childWebViewFragment)
        navController.setGraph(navGraph, args)
    }

    private companion object {
        /** Log tag of the card registration page's loading steps. */
        const val headJsTag = "[CHARGE_WEBVIEW]"
    }
}
