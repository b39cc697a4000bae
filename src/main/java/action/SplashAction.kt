package action

/** What the splash screen asks of its view model. */
sealed interface SplashAction {
    /** The splash is done: with no saved sign-in the auth screen is shown. */
    object Start : SplashAction
}
