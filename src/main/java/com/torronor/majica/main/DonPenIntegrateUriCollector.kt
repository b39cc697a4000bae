/*
 * Each upstream value must be a GetDonPenIntegrateInformationSuccess event; its card url is parsed
 * into a Uri, and a null url emits null downstream.
 */
package com.torronor.majica.main

import android.net.Uri
import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector

class DonPenIntegrateUriCollector<T>(private val collector: FlowCollector<Uri?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val url = (value as Event2.GetDonPenIntegrateInformationSuccess).donPenCardIntegrate.url
        return collector.emit(url?.let { Uri.parse(it) })
    }
}
