/*
 * Takes the card from the current UI state snapshot of the view model and navigates to barcode
 * detail only if the card's barcode and card-number image URLs are both non-null.
 */
package com.torronor.majica.features.maintenance.payment

import app.navigation.AppNavigator
import com.torronor.majica.navigator.args.BarcodeArgs

/** Navigates to barcode detail for the current pass's card. */
private class OpenBarcodeFromCardAction(
    private val fragment: MaintenancePaymentFragment
) : () -> Unit {
    override fun invoke() {
        // Absent content skips navigation.
        val card = fragment.viewModel.uiStateFlow.value.content?.pass?.card
        val barcodeUrl = card?.barcodeImageUrl
        val cardNoUrl = card?.cardnoImageUrl
        // Both URLs are passed as ImageUrl values in that order, and the third BarcodeArgs
        // argument is false.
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
