/*
 * Contract for a popup with an id, a priority and a fragment name, plus lists of show and dismiss
 * listeners. It offers show, waiting-dismiss and force-dismiss operations.
 */
package com.torronor.majica.ui.base.dialog

interface BasePopup {
    var popupId: Int
    var priority: Int
    var fragmentName: String
    val fieldValidateDuplicate: Any?
    val isOneTimePopup: Boolean
    /**
     * Each listener receives the popup itself.
     */
    val onShowList: MutableList<(popup: BasePopup) -> Unit>
    val onDismissList: MutableList<(popup: BasePopup) -> Unit>

    fun addOnShowListener(listener: (popup: BasePopup) -> Unit)

    fun addOnDismissListener(listener: (popup: BasePopup) -> Unit)

    fun showPopup()

    fun waitingDismiss()

    fun forceDismiss()
}
