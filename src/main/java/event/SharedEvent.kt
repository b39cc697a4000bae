package event

import app.action.Event2

/**
 * Keys of the app-wide events that HomeFragment reads from the main view model
 * (`mainViewModel.observeEvent(SharedEvent.X)`). ChargeSuccess is Event2's own; the others are
 * fieldless events that are their own keys; Move to Profile send the bottom navigation back to
 * the home tab.
 */
object SharedEvent {

    @JvmField
    val ChargeSuccess: Event2.Key<Event2.ChargeSuccess> = Event2.ChargeSuccess.KEY

    /** A fieldless event that is also its own key, like Event2's markers. */
    sealed class Marker : Event2, Event2.Key<Event2> {
        override fun getKey(): Event2.Key<Event2> = this
    }

    object Move : Marker()
    object Timeline : Marker()
    object Reset : Marker()
    object Shop : Marker()
    object Home : Marker()
    object Mail : Marker()
    object Search : Marker()
    object Profile : Marker()

    /** A contact-lens clinic was registered for the first time (MemberContactFragment). */
    object ContactRegistered : Marker()

    /** The keys MainViewModel registers besides Event2's and MainEvent's. */
    @JvmField
    val KEYS: List<Event2.Key<*>> = listOf(Move, Timeline, Reset, Shop, Home, Mail, Search, Profile, ContactRegistered)
}
