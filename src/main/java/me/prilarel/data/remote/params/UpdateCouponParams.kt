/*
 * Holds a coupon update request body, with Gson mapping each property to the lowercase JSON key in
 * its annotation.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Only the two ids default to null; state and pickcoupon default to 1 and digitalcoupon to 0.
 */
data class UpdateCouponParams(

        @SerializedName("serialstoreid") val serialStoreId: Int? = null,
        @SerializedName("couponid") val couponId: String? = null,
        @SerializedName("state") val state: Int? = 1,
        @SerializedName("pickcoupon") val pickCoupon: Int? = 1,
        @SerializedName("digitalcoupon") val digitalCoupon: Int? = 0
)
