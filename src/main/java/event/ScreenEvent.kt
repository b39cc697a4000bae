package event

/**
 * Requests a screen sends to its own view model.
 */
sealed interface ScreenEvent {
    /** The my-page tab came back to the front: its member menus are fetched again. */
    object SpecialMemberInfoRequested : ScreenEvent
}
