package app.util

import androidx.annotation.Keep

/**
 * A popup screen document as stored in Firestore under <hashId>/screen. [button] holds the buttons
 * as a JSON string (PopupButtonsResponse), parsed separately. Firestore fills the fields through
 * the no-argument constructor.
 */
@Keep
data class PopupScreenResponse(
    var title: String? = null,
    var body: String? = null,
    var targetScreen: String? = null,
    var timeLimit: String? = null,
    var received: String? = null,
    var required: Boolean? = null,
    var img: String? = null,
    var button: String? = null,
)
