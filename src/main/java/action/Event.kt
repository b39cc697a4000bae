package action

import app.action.Event2

/**
 * The events DeeplinkIntentEmitter sends to the main view model for which the program has no
 * event of its own; written from the emitter's calls. MainViewModel opens a channel for each key
 * in [KEYS].
 */
sealed class Event : Event2 {

    protected abstract val eventKey: Key<out Event>

    @Suppress("UNCHECKED_CAST")
    override fun getKey(): Event2.Key<Event2> = eventKey as Event2.Key<Event2>

    interface Key<E : Event> : Event2.Key<E>

    /** Home opened from a move-page link. */
    object HomeDeeplink : Event(), Key<HomeDeeplink> {
        override val eventKey get() = this
    }

    /** The settings opened from a move-page link. */
    object OpenSettings : Event(), Key<OpenSettings> {
        override val eventKey get() = this
    }

    /** A home popup, by its name. */
    data class OpenPopup(val name: String) : Event() {
        override val eventKey get() = Companion
        companion object : Key<OpenPopup>
    }

    /** The store item chosen (all null: none). */
    data class SetStoreItem(val store: Any?, val itemCode: String?, val itemId: Int?) : Event() {
        override val eventKey get() = Companion
        companion object : Key<SetStoreItem>
    }

    /** The store item cleared. */
    object ClearStoreItem : Event(), Key<ClearStoreItem> {
        override val eventKey get() = this
    }

    /** A notification to show. */
    data class ShowNotification(val id: String?, val type: String?) : Event() {
        override val eventKey get() = Companion
        companion object : Key<ShowNotification>
    }

    companion object {
        val KEYS: List<Key<*>> by lazy {
            listOf(HomeDeeplink, OpenSettings, OpenPopup, SetStoreItem, ClearStoreItem, ShowNotification)
        }
    }
}
