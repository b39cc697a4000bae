/*
 * Gson maps each of three optional tutorial objects from its own JSON key; an absent key leaves
 * that property null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class TutorialsDataEntity(
    @SerializedName("tutorial")
    val tutorial: TutorialDataEntity? = null,
    @SerializedName("coupon_tutorial")
    val couponTutorial: TutorialDataEntity? = null,
    @SerializedName("simplecharge_tutorial")
    val chargeTutorial: TutorialDataEntity? = null
)
