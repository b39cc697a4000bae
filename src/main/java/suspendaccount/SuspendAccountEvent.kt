package suspendaccount

/** What the suspended-account popup tells its view model. */
sealed interface SuspendAccountEvent {
    /** The popup is shown: the account is suspended. */
    object ShowPopup : SuspendAccountEvent
}
