package changeemail

/**
 * The member's current login email was read for the change-email screen; it is shown from the
 * screen's state, so the screen has nothing more to do with this event.
 */
object LoginEmailLoaded
