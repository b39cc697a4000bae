/*
 * Holds three optional CardScanDataEntity values read from separate JSON keys, so one scan shape
 * is reused three times; each defaults to null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class CamerasDataEntity(
    @SerializedName("reg_auth_card_scan")
    val cardScanData: CardScanDataEntity? = null,
    @SerializedName("reg_auth_card_mdc_scan")
    val cardMdcScanData: CardScanDataEntity? = null,
    @SerializedName("integrat_card_scan")
    val cardIntegratedScan : CardScanDataEntity? = null
)
