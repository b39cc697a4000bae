package mainstate

import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.domain.model.PopupScreen

/** What the main activity reports to the Firestore view model about what it showed. */
sealed interface FireStoreEvent {
    /** The flush message was shown or skipped; it is removed from Firestore and the list. */
    data class MarkFlushMessageRead(val flushMessage: FlushMessage) : FireStoreEvent

    /** The popup screen was shown or skipped; it is removed from Firestore and the list. */
    data class MarkPopupScreenRead(val popupScreen: PopupScreen) : FireStoreEvent
}
