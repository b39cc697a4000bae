package navigation

import app.navigation.AppNavigator
import appstate.LoaderContent
import com.torronor.majica.navigator.args.PopupScreenArgs
import deeplink.DeepLink
import mainstate.MainEvent

/**
 * The main activity's navigator: the app's NavDirections, plus what the activity routes through
 * it — links, the screen for the sign-in state, popups, message details and the events of the
 * main view model that lead to a screen.
 */
interface MainNavigator : AppNavigator {

    /** Opens the link: in-app move-page links as screens, others in a web view or outside. */
    fun navigate(deepLink: DeepLink)

    /** The screen for the sign-in state: home when signed in, sign-in otherwise. */
    fun navigate(content: LoaderContent)

    fun navigateToMessageDetail(messageId: Long)

    fun navigateToPopupScreen(args: PopupScreenArgs)

    /** Navigates for an event of the main view model that leads to a screen. */
    fun handle(event: MainEvent)

    /** Shows the system biometric prompt of the MDC flows. */
    fun showBiometricPrompt()

    /** Starts (true) or cancels (false) biometric authentication. */
    fun handleBiometricAuth(start: Boolean)
}
