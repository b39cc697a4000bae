/*
 * Gson response model that nests one store object and one notice object, each left null when its
 * JSON key is missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PaymentCompleteDTO(
    @SerializedName("store")
    val store: PaymentStoreDTO? = null,
    @SerializedName("notice")
    val notice: PaymentNoticeDTO? = null
)
