/*
 * Describes e-gift note content: an explanation, two titles, a gift amount, a cancel URL and a
 * card number.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * giftMoney reads 0 when its key is absent; every other field stays null.
 */
data class EGiftNoteDataDTO(
    @SerializedName("explanation")
    val explanation: String? = null,
    @SerializedName("majica_title")
    val majicaTitle: String? = null,
    @SerializedName("remain_title")
    val remainTitle: String? = null,
    @SerializedName("giftmoney")
    val giftMoney: Int = 0,
    @SerializedName("cancel_url")
    val cancelUrl: String? = null,
    @SerializedName("majica_cardno")
    val majicaCardno: String? = null
)
