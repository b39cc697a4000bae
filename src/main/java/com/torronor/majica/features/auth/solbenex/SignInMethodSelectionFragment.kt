/*
 * Presents the sign-in method choice screen and sends each button to its next step. Hilt sets the
 * injected resolver, analytics tracker and navigation manager, while the navigator and app bar
 * configuration come from lazy delegates. setupViews logs the screen view, then wires three
 * buttons. Card-number and email sign-in navigate through authNavigator. The inquiry button logs a
 * tap and hands a native URI to the resolver. navState and navigationManager give this screen's
 * navigation setup to the base class.
 */
package com.torronor.majica.features.auth.solbenex

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationConfiguration
import app.solbenex.HiltSignInMethodSelectionFragment
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.FragmentSignInMethodSelectionBinding
import navigator.AuthNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignInMethodSelectionFragment : HiltSignInMethodSelectionFragment(R.layout.fragment_sign_in_method_selection) {

	@Inject
	lateinit var uriHandler: UriResolver

	@Inject
	lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

	@Inject
	lateinit var mainNavigationManager: MainNavigationManager

	private val authNavigator: AuthNavigator by authNavigatorLazy()
	private val appBarConfiguration by authAppBarConfigLazy()

	private val binding: FragmentSignInMethodSelectionBinding by FragmentViewBindingDelegate(
		this,
		FragmentSignInMethodSelectionBinding::class.java,
		null
	)

	/**
	 * Nothing is observed here, so all behaviour is set up in setupViews.
	 */
	override fun bindData() {}

	override val navigationManager: MainNavigationManager
	    get() = mainNavigationManager

	/**
	 * As a getter, navState builds a new NavigationConfiguration on each read, fetching the nav
	 * controller and binding toolbar at that moment.
	 */
	override val navState: NavigationConfiguration
	    get() = NavigationConfiguration(
	        authNavigator.findNavController(this),
	        appBarConfiguration,
	        "SignInMethodSelectionFragment",
	        binding.layoutHeader.toolbar,
	        null,
	    )

	override fun setupViews() {
		firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_INFORMATION)

		binding.btnCardNumberSignIn.setThrottledClickListener {
			authNavigator.navigate(this, AuthNavigator.AuthAction.SignInMethodSelectionToCardLogin.INSTANCE)
		}

		binding.btnInquiryForm.setThrottledClickListener {
			// The tap is logged before the coroutine starts, so it is recorded even if resolving
			// the URI fails.
			firebaseAnalyticsTracker.trackEvent(FirebaseAnalyticsEvent.TAP_INQUIRY, null)
			// Opens the inquiry form in the in-app browser
			lifecycleScope.launch {
				// Running inside lifecycleScope ties this call to the fragment's lifecycle, so it
				// is cancelled if the fragment is destroyed first.
				uriHandler.resolve(Uri.parse("native://webbrowser?url=http%3A%2F%2Finquiry.example%2Fform"))
			}
		}

		binding.btnEmailSignIn.setThrottledClickListener {
			authNavigator.navigate(this, AuthNavigator.AuthAction.SignInMethodSelectionToSignInEmail.INSTANCE)
		}
	}
}
