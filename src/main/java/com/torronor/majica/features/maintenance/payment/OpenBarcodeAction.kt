/*
 * Reads the card from the view model's current UI state snapshot. When the card has both a barcode
 * image URL and a card-number image URL, it navigates to barcode detail with both passed as
 * ImageUrl values.
 */
package com.torronor.majica.features.maintenance.payment

import app.navigation.AppNavigator
import com.torronor.majica.domain.model.PassInformation
import com.torronor.majica.navigator.args.BarcodeArgs

/** Navigates to barcode detail for the current pass's card. */
private class OpenBarcodeAction(
    private val fragment: MaintenancePaymentFragment
) : () -> Unit {
    override fun invoke() {
        // A null content, pass or card means no navigation.
        val card = fragment.viewModel.uiStateFlow.value.content?.pass?.card
        val barcodeUrl = card?.barcodeImageUrl
        val cardNoUrl = card?.cardnoImageUrl
        // Both URLs are required; a card with a barcode URL but a null card-number URL causes no
        // navigation.
        if (barcodeUrl != null && cardNoUrl != null) {
            fragment.mainNavigator.navigate(
                AppNavigator.NavDirection.MaintenancePaymentToBarCodeDetailDirection(
                    BarcodeArgs(
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(barcodeUrl),
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(cardNoUrl),
                        false
                    )
                )
            )
        }
    }
}
