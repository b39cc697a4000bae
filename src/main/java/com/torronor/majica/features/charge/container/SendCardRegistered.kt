/*
 * Parses the URL into a Uri and sends CardRegistered with the registration flag over the view
 * model's result channel.
 */
package com.torronor.majica.features.charge.container

import android.net.Uri
import app.charge.ChargeResult

internal class SendCardRegistered {

    suspend operator fun invoke(model: ChargeViewModel, isRegistered: Boolean, url: String) {
        val uri = Uri.parse(url)
        model.resultChannel.send(ChargeResult.CardRegistered(isRegistered, uri))
    }
}
