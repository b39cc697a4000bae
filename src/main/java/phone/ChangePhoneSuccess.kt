package phone

/**
 * The member's current login number was read for the change-phone screen; it is shown from the
 * screen's state, so the screen has nothing more to do with this event.
 */
object ChangePhoneSuccess
