package mainstate

import app.action.Action

/**
 * What the main activity asks its view model to do. Like the app's other actions (Action), each
 * kind is handled by the view model's collector of that kind; kinds without data are objects.
 */
sealed interface MainAction : Action {

    /** Set up the main flows; sent once the activity observes every event. */
    object Initialize : MainAction

    /** The FCM token this device got, to be registered for push. */
    data class RegisterPushToken(val token: String) : MainAction

    /** The NCMB payload of the push that opened the app. */
    data class SolrelorPushData(val data: String) : MainAction

    /** A popup button was tapped: its action URL and the popup's name and caption. */
    data class PopupAction(val actionUrl: String, val name: String, val caption: String) : MainAction

    /** The coupon-expiry reminder to show, as the event bus delivered it. */
    data class CouponExpire(
        val onceInHours: String,
        val title: String?,
        val message: String?,
        val buttonText: String?,
    ) : MainAction

    /** Switches biometric sign-in on or off. */
    data class SetBiometric(val isEnabled: Boolean) : MainAction

    /** Starts sending the stored biometric setting (BiometricState). */
    object ObserveBiometric : MainAction

    /** A biometric prompt succeeded; the token is read again. */
    object BiometricAuthenticationSuccess : MainAction

    /** Saves a caution statement that the server sent with a response. */
    object UpdateCautionStatement : MainAction
}
