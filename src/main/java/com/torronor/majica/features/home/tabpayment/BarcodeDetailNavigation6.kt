/*
 * Opens the barcode detail screen from the payment tab when invoked. It passes the card's barcode
 * image URL and card-number image URL as URL-based images, with the third argument set to false.
 */
package com.torronor.majica.features.home.tabpayment

import app.navigation.AppNavigator
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.navigator.args.BarcodeArgs

internal class BarcodeDetailNavigation6(
    private val information: HomeInformation?,
    private val fragment: TabPaymentFragment
) : () -> Unit {
    override fun invoke() {
        val barcodeImage = information?.pass?.card?.barcodeImageUrl
        val barcodeNumImage = information?.pass?.card?.cardnoImageUrl
        // Both URLs must be present. If the information, pass, card or either URL is null, the tap
        // does nothing.
        if (barcodeImage != null && barcodeNumImage != null) {
            fragment.mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToBarCodeDetailDirection(
                    BarcodeArgs(
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(barcodeImage),
                        BarcodeArgs.ImageUrlOrImageBytes.ImageUrl(
                            barcodeNumImage
                        ),
                        false
                    )
                )
            )
        }
    }
}
