package events

import app.action.Event2

/**
 * Clicks that a popup passes on to the main view model (MainViewModel.sendEvent). Each object is
 * its own key.
 */
sealed class Event : Event2, Event2.Key<Event> {

    @Suppress("UNCHECKED_CAST")
    override fun getKey(): Event2.Key<Event2> = this as Event2.Key<Event2>

    object OnClickedAboutAccountHistoryButton : Event()

    object OnClickedUpdateInfoButton : Event()
}
