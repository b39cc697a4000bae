/*
 * Exchange result data; both fields are nullable and default to null.
 */
package com.torronor.majica.domain2.model.gift

data class EGiftIntegration(
    val successPushText: String? = null, // 引換完了のプッシュ
    val integratedMoney: String? = null // 結果画面表示金額
)
