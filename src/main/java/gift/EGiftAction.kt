package gift

/** What the e-gift screen asks its view model to do. */
sealed interface EGiftAction {
    /** Integrate the confirmed e-gift into the member's card. */
    object Integrate : EGiftAction
}
