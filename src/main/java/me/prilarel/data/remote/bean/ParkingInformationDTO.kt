/*
 * Gson reads a parking record of mostly nullable strings, plus a numeric category and a flag for
 * using a local image.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson; absent
 * businessCategory and useLocalImage keys keep 0 and false, but an explicit JSON null still gives
 * null.
 */
data class ParkingInformationDTO (
    @SerializedName("parkinfo")
    val parkInfo : String? = null,
    @SerializedName("gateIntime")
    val gateInTime : String? = null,
    @SerializedName("parkid")
    val parkId : String? = null,
    @SerializedName("parkingfeeinfo")
    val parkingFeeInfo : String? = null,
    @SerializedName("parkingserviceinfo")
    val parkingServiceInfo : String? = null,
    @SerializedName("parkingimagepath")
    val parkingImagePath : String? = null,
    @SerializedName("storename")
    val storeName : String? = null,
    @SerializedName("businessCategory")
    val businessCategory : Int? = 0,
    @SerializedName("useLocalImage")
    val useLocalImage : Boolean? = false,
    @SerializedName("iconPathM")
    val iconPathM : String? = null,
    @SerializedName("iconPathH")
    val iconPathH : String? = null
)
