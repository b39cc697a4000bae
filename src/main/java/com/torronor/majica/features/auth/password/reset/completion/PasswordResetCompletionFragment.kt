/*
 * Shows the screen reached after a password reset finishes and sends the user on to sign in.
 * setupViews sets up the toolbar, then uses navArgs.isFromEmail twice: once to pick the analytics
 * screen id it reports and once to pick the AuthNavigator action the sign-in button fires. Back
 * presses and toolbar navigation clicks are consumed without effect and the up arrow is hidden, so
 * the button is the screen's only exit.
 */
package com.torronor.majica.features.auth.password.reset.completion

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.ResetPasswordCompletionBinding
import navigator.AuthNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.passwordreset.PasswordResetCompletionHiltFragment
import app.ui.passwordreset.PasswordResetCompletionFragmentArgs

/**
 * Displays the password reset completion screen.
 */
@AndroidEntryPoint
class PasswordResetCompletionFragment :
    PasswordResetCompletionHiltFragment(R.layout.fragment_reset_password_completion) {

    /**
     * Filled in by Hilt; mainNavigationManager is the value the navigationManager override
     * returns.
     */
    @Inject lateinit var mainNavigator: AppNavigator
    @Inject lateinit var mainNavigationManager: MainNavigationManager
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val navArgs by navArgs<PasswordResetCompletionFragmentArgs>()
    private val binding by FragmentViewBindingDelegate(this, ResetPasswordCompletionBinding::class.java, null)

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built anew on every read, so it uses whatever NavController authNavigator finds for this
     * fragment at that moment.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            PasswordResetCompletionFragment::class.java.simpleName,
            null,
            null,
        )

    private val authNavigator by authNavigatorLazy()
    private val appBarConfiguration by authAppBarConfigLazy()

    override fun setupViews() {
        setupToolbar()

        val firebaseScreenId = if (navArgs.isFromEmail) {
            FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_PASSREST_COMP
        } else {
            FirebaseAnalyticsScreenId.PASSFORGOT_PASSREST_COMP
        }

        firebaseAnalyticsTracker.trackScreen(firebaseScreenId)

        binding.btnSignIn.setThrottledClickListener {
            // With isFromEmail true the button fires SignInToPasswordReset, otherwise
            // UpdatePasswordCompletionToSignIn.
            val authAction = if (navArgs.isFromEmail) {
                AuthNavigator.AuthAction.SignInToPasswordReset.INSTANCE
            } else {
                AuthNavigator.AuthAction.UpdatePasswordCompletionToSignIn.INSTANCE
            }

            authNavigator.navigate(this, authAction)
        }
    }

    /**
     * The screen has no data to observe, so this override is left empty.
     */
    override fun bindData() { /* No-op */ }

    private fun setupToolbar() {
        binding.layoutHeader.toolbar.title = getString(R.string.update_password_title)

        (requireActivity() as AppCompatActivity).apply {
            // The theme's window action bar stays when there is one (setSupportActionBar throws over it).
            if (supportActionBar == null) setSupportActionBar(binding.layoutHeader.toolbar)
            // Hides the up arrow so the toolbar offers no way back.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            // Registered against viewLifecycleOwner so the callback is removed with the view; its
            // empty body consumes every back press while the screen is shown.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) { /* Swallow back presses */ }
        }

        // An empty listener makes a click on the toolbar navigation icon do nothing.
        binding.layoutHeader.toolbar.setNavigationOnClickListener { }
    }
}
