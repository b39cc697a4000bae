/*
 * Groups the data sections into one immutable value. Only appTitle and status default to null, so
 * every other field must be passed, even if it is null. Nested records and a status constant sit
 * alongside it.
 */
package com.torronor.majica.domain.model

import com.torronor.majica.domain.model.home.EC
import com.torronor.majica.domain.model.register.Card
import com.torronor.majica.domain.model.register.Event
import com.torronor.majica.domain.model.register.Pass
import com.torronor.majica.domain.model.register.Profile
import com.torronor.majica.domain2.model.Note

/**
 * Being a data class, instances compare by all twelve fields, and copy can change a single
 * section.
 */
data class HomeInformation(
    val appTitle: String? = null,
    val status: String? = null,
    val majica1: Majica1?,
    val profile: Profile?,
    val card: Card?,
    val pass: Pass?,
    val specialcaseBanner: Banner?,
    val elReceipt: ElReceipt?,
    val notificationBanner: NotificationBanner?,
    val ec: EC?,
    val appsflyer: Appsflyer?,
    val notes: Note?
) {
    data class ElReceipt(
        val url: String,
        val screenName: String
    )

    data class HomeResultPopup(
        val code: Int,
        val title: String,
        val message: String
    )

    data class Appsflyer(
        val cuid: String?,
        val events: List<Event>?
    )

    companion object {
        /**
         * A compile-time constant, usable in when branches or equality checks against status.
         */
        const val REGISTERED_STATUS = "Registered"
    }
}
