/*
 * When invoked, navigates from home to the barcode detail screen. It wraps the card's barcode and
 * card-number image URLs as URL images, with the last argument set to false.
 */
package com.torronor.majica.features.home.tabpayment

import app.navigation.AppNavigator
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.navigator.args.BarcodeArgs

internal class BarcodeDetailNavigation7(
    private val information: HomeInformation?,
    private val fragment: TabPaymentFragment
) : () -> Unit {
    override fun invoke() {
        // barcode image
        val barcodeImage = information?.pass?.card?.barcodeImageUrl
        // Read through the same nullable chain as the barcode image, so a missing information,
        // pass or card makes this null as well.
        val barcodeNumImage = information?.pass?.card?.cardnoImageUrl
        // Navigation happens only when both URLs are non-null; otherwise the call returns without
        // doing anything.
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
