/*
 * Groups three TutorialDataDTO entries by JSON key; chargeTutorial is read from
 * simplecharge_tutorial and couponTutorial from coupon_tutorial.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class TutorialsDataDTO(

    @SerializedName("tutorial")
    val tutorial: TutorialDataDTO? = null,

    @SerializedName("coupon_tutorial")
    val couponTutorial: TutorialDataDTO? = null,

    @SerializedName("simplecharge_tutorial")
    val chargeTutorial: TutorialDataDTO? = null
)
