/*
 * Sealed, so a when over these three events can be exhaustive without an else branch.
 */
package com.torronor.majica.domain.model

import com.torronor.majica.domain.model.register.Card

sealed interface MaintenanceErrorEvent {
    data class DisplayMajica(val majica: Majica1, val card: Card, val message: String?) : MaintenanceErrorEvent
    data class ShowBarcode(val card: Card, val message: String?) : MaintenanceErrorEvent
    data class ShowMaintenanceNotification(val pathOrLink: String) : MaintenanceErrorEvent
}
