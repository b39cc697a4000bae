/*
 * Gson-mapped group of three card scan settings. Each is read from a JSON key that differs from
 * its Kotlin name and is null when that key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CamerasDataDTO(
    @SerializedName("reg_auth_card_scan")
    val cardScanData: CardScanDataDTO? = null,
    @SerializedName("reg_auth_card_mdc_scan")
    val cardMdcScanData: CardScanDataDTO? = null,
    @SerializedName("integrat_card_scan")
    val cardIntegratedScan: CardScanDataDTO? = null
)
