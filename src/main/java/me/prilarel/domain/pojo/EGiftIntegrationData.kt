/*
 * Mutable holder pairing an optional push text with an integer amount.
 */
package me.prilarel.domain.pojo

class EGiftIntegrationData(
    var successPushText: String? = null,
    var integratedMoney: Int = 0
)
