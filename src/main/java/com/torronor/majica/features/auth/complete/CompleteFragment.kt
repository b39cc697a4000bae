/*
 * Completion screen shown at the end of the auth flow. `bindData` first sends the saved
 * registration info and a stored device token to `CompleteViewModel`. It then collects two flows
 * while the view is started: card image URLs, which are loaded with Glide, and caution-statement
 * state, which shows or hides the first link. `setupViews` makes the register button clear auth
 * state and go home, and the link open its URL. It also logs a screen id that depends on the
 * registration method.
 */
package com.torronor.majica.features.auth.complete

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import app.analytics.FirebaseAnalyticsTracker
import app.auth.AuthAction
import app.auth.BaseCompleteFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.prefs.AppPreferences
import storage.getAuthPrefs
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.MemberRegistrationInfo
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentCompleteBinding
import navigator.AuthNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompleteFragment : BaseCompleteFragment(R.layout.fragment_complete) {
    private val binding by FragmentViewBindingDelegate(this, FragmentCompleteBinding::class.java, null)

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * The lateinit field is read here, so reading this before Hilt injection throws
     * `UninitializedPropertyAccessException`.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    private val completeViewModel: CompleteViewModel by viewModels()
    private val authViewModel: AuthViewModel by authViewModelLazy
    private val cautionStatementViewModel by viewModels<CautionStatementViewModel>()

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()
    private val authNavigator: AuthNavigator by authNavigatorLazy()

    /**
     * Thread-unsafe lazy is enough because `loadImage` runs from collectors on `lifecycleScope`,
     * which dispatches on the main thread.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    /**
     * A new configuration is built on every read, so `findNavController` runs on each access.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "StoreSelectionFragment",
            null,
            null
        )

    override fun bindData() {
        // If the key is absent, `get` returns null, and that null is passed on inside `CardInfo`
        // unchanged.
        val registrationInfo = authViewModel.savedStateHandle
            .get<MemberRegistrationInfo>("com.torronor.majica.features.auth.AuthViewModel.member_registration_key")
        completeViewModel.dispatch(AuthAction.CardInfo(registrationInfo))
        // A missing id becomes an empty string, so the token action is dispatched even when
        // nothing is stored.
        val token = AppPreferences(requireContext().getAuthPrefs()).popInfoId ?: ""
        completeViewModel.dispatch(AuthAction.RegisterDeviceTokenAction(token))

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled when the view stops and starts again when it restarts.
                // Each new collection starts with fresh `distinctUntilChanged` state, so the first
                // URL after a restart loads again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    completeViewModel.uiState
                        .map { it.imageUrl }
                        .distinctUntilChanged()
                        .collect {
                            // A null URL is skipped, so the image already shown stays in place.
                            if (it != null) {
                                loadImage(it)
                            }
                        }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null state, or one without links, hides the link view and clears its
                    // caption.
                    cautionStatementViewModel.state.collect { uiState ->
                        val link = uiState?.mclRegComplete?.links?.firstOrNull()
                        binding.linkView.visibility = if (link != null) View.VISIBLE else View.GONE
                        binding.linkView.text = link?.caption
                    }
                }
            }
        }
    }

    override fun setupViews() {
        with(binding.btnRegister) {
            setThrottledClickListener {
                // Auth state is cleared before navigating away, so the home screen never sees
                // leftover registration data.
                authViewModel.clearAll()
                mainNavigator.navigate(AppNavigator.NavDirection.HomeDirection)
            }
        }

        with(binding.linkView) {
            setThrottledClickListener {
                // The URL is re-read from the current state at click time rather than from the
                // text shown. If the links are gone, the click does nothing.
                val link = cautionStatementViewModel.state.value?.mclRegComplete?.links?.firstOrNull()?.url
                if (link != null) {
                    // Referral entry links are tracked as their own screen before opening.
                    if (link.contains("/p/webview/lp/lp_friend/lp_friend_entry.html")) {
                        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REFERRAL_CODE_INPUT_POPUP)
                    }
                    // Inside with(binding.linkView) the receiver is a View, so this is the fragment's
                    // lifecycleScope and resolving outlives the view until the fragment is
                    // destroyed.
                    lifecycleScope.launch {
                        uriHandler.resolve(link.toUri())
                    }
                }
            }
        }

        // A missing method type counts as not a member sign-up, which logs `MCL_REG_COMPLETE`.
        val isMemberSignUp = authViewModel.memberRegistrationMethodType?.selected ?: false

        firebaseAnalyticsTracker.trackScreen(
            if (isMemberSignUp) {
                FirebaseAnalyticsScreenId.REG_COMPLETE
            } else {
                FirebaseAnalyticsScreenId.MCL_REG_COMPLETE
            }
        )
    }

    companion object {
        fun CompleteFragment.loadImage(url: String) {
            // Resolves `colorOnPrimary` from the current theme to use as the placeholder colour.
            // If the attribute is unset, the placeholder falls back to transparent.
            val typedValue = requireContext().obtainStyledAttributes(intArrayOf(R.attr.colorOnPrimary))
            val placeholder = ColorDrawable(typedValue.getColor(0, Color.TRANSPARENT))
            // The `TypedArray` is recycled straight after its only read, before Glide starts
            // loading.
            typedValue.recycle()
            // The request is bound to the fragment through `Glide.with(this)` and targets a
            // binding view, so this must run only while the view exists.
            glide
                .load(url)
                .placeholder(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageMajicaCard)
        }
    }
}
