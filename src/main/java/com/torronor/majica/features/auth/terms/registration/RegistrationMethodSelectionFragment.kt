/*
 * Shows a choice between two registration methods and sizes each button's icon to its button's
 * width. In setupViews, each icon is loaded at once if its button already has a final layout;
 * otherwise a layout listener is attached that calls loadMethodIcon once the width is known. Each
 * click writes the chosen method type into the shared auth view model and then navigates through
 * the auth navigator. The app bar setup depends on whether the arguments mark this screen as top
 * level. The result is exposed to the base class through navState.
 */
package com.torronor.majica.features.auth.terms.registration

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import com.torronor.majica.features.auth.navigator.navigateUpToSignInEntry
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import analytics.FirebaseAnalyticsTracker
import com.torronor.majica.R
import com.torronor.majica.features.auth.authViewModelLazy
import com.torronor.majica.features.auth.RegisterMethodUI
import app.databinding.RegistrationMethodSelectionBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import registration.methodselection.RegistrationMethodSelectionFragmentBase
import registration.methodselection.NormalMethodIconLayoutListener
import registration.methodselection.CardMethodIconLayoutListener
import registration.methodselection.RegistrationMethodSelectionFragmentArgs
import kotlin.LazyThreadSafetyMode

class RegistrationMethodSelectionFragment(

) : RegistrationMethodSelectionFragmentBase(R.layout.fragment_registration_method_selection) {
    private val binding: RegistrationMethodSelectionBinding by FragmentViewBindingDelegate(
        this,
        RegistrationMethodSelectionBinding::class.java,
        null,
    )

    /**
     * The wrapper arguments are read once, on first use, and then kept. LazyThreadSafetyMode.NONE
     * assumes all access is on one thread.
     */
    val args: RegistrationMethodSelectionArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<RegistrationMethodSelectionFragmentArgs>().value.args
    }
    private val authAppBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()
    /**
     * The choice is made on first access and never rechecked. A top-level screen treats the main
     * top-level destinations plus authFragment as roots, so those show no up arrow. Other screens
     * reuse the shared auth configuration.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        if (args.isTopLevel) {
            AppBarConfiguration(
                topLevelDestinationIds = MainNavigationManager.APPBAR_CONFIGURATION.topLevelDestinations + R.id.authFragment,
                // By link the auth graph starts here, alone on the main stack: ← goes to the sign-in entry.
                fallbackOnNavigateUpListener = mainNavigator.navigateUpToSignInEntry(),
            )
        } else {
            authAppBarConfiguration
        }
    }
    val authNavigator: AuthNavigator by authNavigatorLazy()
    val authViewModel by authViewModelLazy
    /**
     * A fresh configuration is built on every read from the auth nav controller, the cached app
     * bar configuration and the header toolbar in the binding.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "RegistrationMethodSelectionFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    /**
     * Nothing is bound to data here; all setup happens in setupViews.
     */
    override fun bindData(): Unit = Unit

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Reading this before injection throws, because the backing field is lateinit.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Only needed when args.isTopLevel is true, but it must be injected before navState is first
     * read in that case.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun setupViews() {
        // The screen view is logged only when isCardLess is exactly true.
        if (args.isCardLess == true) {
            firebaseAnalyticsTracker.trackScreenView(FirebaseAnalyticsScreenId.REG_CARDTYPE_SELECT)
        }

        binding.registerButton.apply {
            // A width is trusted only when the button has been laid out and no new layout is
            // pending. Otherwise width may still be 0 or stale, so loading waits for a layout
            // pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                loadMethodIcon(
                    fragment = this@RegistrationMethodSelectionFragment,
                    view = binding.normalMethodImage,
                    iconRes = R.drawable.ic_barcode,
                    expectedWidth = width,
                )
            } else {
                // The listener receives the fragment and the binding so it can reach
                // normalMethodImage itself.
                addOnLayoutChangeListener(
                    NormalMethodIconLayoutListener(
                        this@RegistrationMethodSelectionFragment,
                        binding,
                    ),
                )
            }
        }

        binding.registerButtonCard.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                loadMethodIcon(
                    fragment = this@RegistrationMethodSelectionFragment,
                    view = binding.cardMethodImage,
                    iconRes = R.drawable.ic_cardin,
                    expectedWidth = width,
                )
            } else {
                // Same deferral as above, here for cardMethodImage.
                addOnLayoutChangeListener(
                    CardMethodIconLayoutListener(
                        this@RegistrationMethodSelectionFragment,
                        binding,
                    ),
                )
            }
        }

        // Registration without a card goes on to sign-up; the method type is cleared.
        binding.registerButton.setOnClickListener {
            authViewModel.memberRegistrationMethodType = null
            authNavigator.navigate(this, AuthNavigator.AuthAction.PasswordRecovery.INSTANCE)
        }

        // Registration with a card goes on to the card check; the method type is stored before
        // navigating.
        binding.registerButtonCard.setOnClickListener {
            authViewModel.memberRegistrationMethodType = RegisterMethodUI(true)
            authNavigator.navigate(this, AuthNavigator.AuthAction.CardAuthBack.INSTANCE)
        }
    }
    companion object {
        /** Also called by the layout listeners once the buttons have their width. */
        @JvmStatic
        fun loadMethodIcon(
            fragment: RegistrationMethodSelectionFragment,
            view: ImageView,
            iconRes: Int,
            expectedWidth: Int,
        ) {
            // Resolving the drawable needs an attached fragment, because requireContext throws
            // otherwise.
            val vectorDrawable = ContextCompat.getDrawable(fragment.requireContext(), iconRes)
            val bitmapDrawable = vectorDrawable?.let { drawable ->
                // Icon is a third of the button's width
                val iconSize = expectedWidth / 3
                // Integer division drops the remainder. For example, a 301 px button gives 301 / 3
                // = 100, so the icon is drawn into a 100×100 bitmap.
                val bitmap = drawable.toBitmap(iconSize, iconSize)
                BitmapDrawable(fragment.requireContext().resources, bitmap)
            }
            // If the resource could not be resolved, bitmapDrawable is null and the image view is
            // cleared.
            view.setImageDrawable(bitmapDrawable)
        }
    }
}
