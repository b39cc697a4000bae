package com.torronor.majica.features.message.deletefanship

/** What the popinfo message delete screen asks its view model for. */
sealed interface AlnovanAction {

    /** Load (or reload) the saved popinfo messages. */
    object GetMessages : AlnovanAction

    /** Toggle the selection of the message with this id. */
    data class SelectMessage(val id: Long) : AlnovanAction

    /** Select every message (true) or none (false). */
    data class SelectAll(val selected: Boolean) : AlnovanAction

    /** Delete (mark as read and drop) the selected messages. */
    object Delete : AlnovanAction
}

/** One-off events of the delete screen. */
interface AlnovanEvent {

    /** There is no message to show. */
    object NoMessages : AlnovanEvent

    /** A reload finished. */
    object Refreshed : AlnovanEvent
}

/**
 * The delete screen: the messages (data, each with its selection), how many are selected, whether
 * a deletion runs and whether items can still be selected.
 */
data class AlnovanDeleteState(
    val data: List<com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo>,
    val selected: Int,
    val isEvenDelete: Boolean,
    val isSelectable: Boolean,
) {
    val items get() = data
    val selectedCount get() = selected

    /** A deletion is running: the loading indicator shows while it does. */
    val isFetching get() = isEvenDelete
    val showDialog get() = isEvenDelete

    companion object {
        val Initial = AlnovanDeleteState(emptyList(), 0, false, true)
    }
}
