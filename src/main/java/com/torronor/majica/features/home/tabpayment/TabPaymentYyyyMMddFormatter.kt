/*
 * Supplies a new yyyyMMddHHmmss DateTimeFormatter, fourteen digits, each time it is invoked.
 */
package com.torronor.majica.features.home.tabpayment

import java.time.format.DateTimeFormatter

private val TabPaymentYyyyMMddFormatter: () -> DateTimeFormatter = {
    DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
}
