/*
 * Shows a popup whose title, description and two button labels come from navigation arguments,
 * after logging a screen view. setupViews tracks the screen, blocks back presses, then fills the
 * content only when arguments are present. The close button is shown only when the arguments ask
 * for it and navigates up. The positive button opens the map, and the second button opens barcode
 * detail only when both image URLs exist. The navigation configuration hands this screen's name
 * and the shared destinations to the base class.
 */
package com.torronor.majica.features.homepopup.update.notify

import analytics.FirebaseAnalyticsTracker
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding.UpdateMelroRexDialogBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.BarcodeArgs
import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.notify.NotifyNorroTroArgs
import app.notify.NotifyNorroTroHiltBase

@AndroidEntryPoint
class NotifyNorroTroFragment : NotifyNorroTroHiltBase(R.layout.update_follow_store_dialog_layout) {

    private val viewModel: NotifyNorroTroViewModel by viewModels()

    private val binding: UpdateMelroRexDialogBinding by FragmentViewBindingDelegate(
        this,
        UpdateMelroRexDialogBinding::class.java
    ) {}

    private val mainViewModel by mainViewModelLazy()

    private val navArgs: NotifyNorroTroArgs by navArgs()


    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject lateinit var mainNavigator: AppNavigator
    @Inject lateinit var mainNavigationManager: MainNavigationManager

    override fun setupViews() {
        // Track analytics
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REREG_FOLLOW_STORE_POPUP)

        // Setup back press handling
        setupBackPressHandling()

        // With null args no text or click listener is set, so the layout defaults stay and the
        // buttons do nothing.
        navArgs.args?.let { args ->
            setupDialogContent(args)
        }
    }

    override fun setupListeners() {
    }

    private fun setupDialogContent(args: UpdateMelroRexPopupArgs) {
        with(binding) {
            titleText.text = args.title.orEmpty()
            // Trimming drops leading and trailing whitespace from the content, and a null title,
            // content or label becomes empty text.
            descriptionText.text = args.content?.trim().orEmpty()
            positiveButton.text = args.firstButton.orEmpty()
            showBarCodeText.text = args.secondButton.orEmpty()

            // Setup close button
            closeImage.isVisible = args.closeButton
            // Because back presses are swallowed, this close button and the two navigation buttons
            // are the ways to leave.
            closeImage.setThrottledClickListener { findNavController().navigateUp() }

            // Setup navigation button
            positiveButton.setThrottledClickListener {
                mainNavigator.navigate(AppNavigator.NavDirection.MapDirection)
            }

            // Setup second button
            showBarCodeText.setThrottledClickListener {
                // Both URLs must be non-empty, or the tap does nothing; the orEmpty calls below
                // only turn the already checked values into non-null Strings.
                if (
                    !args.barcodeImageUrl.isNullOrEmpty()
                    && !args.cardnoImageUrl.isNullOrEmpty()
                ) {
                    mainNavigator.navigate(
                        AppNavigator.NavDirection.HomeToBarCodeDetailDirection(
                            BarcodeArgs(
                                BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(args.barcodeImageUrl.orEmpty()),
                                BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(args.cardnoImageUrl.orEmpty()),
                                true
                            )
                        )
                    )
                }
            }
        }
    }

    private fun setupBackPressHandling() {
        // An enabled, empty callback consumes every back press, and because it is bound to
        // viewLifecycleOwner it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle back press - dialog cannot be dismissed by back press
        }
    }

    /**
     * Gives the base class the injected manager.
     */
    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun getDestination(): NavigationConfiguration {
        // Names this screen for the base class, alongside the navigation controller and the shared
        // destination list.
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "NotifyNorroTroFragment",
            null,
            null
        )
    }

}
