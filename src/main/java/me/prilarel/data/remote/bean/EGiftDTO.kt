/*
 * Nests note and alert objects under an e-gift status, title and description.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Being a plain class, it gets no data-class equals or copy(); memberStatus reads 0 when absent.
 */
class EGiftDTO(
    @SerializedName("member_status")
    val memberStatus: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("egiftnotes")
    val eGiftNotes: EGiftNoteDataDTO? = null,
    @SerializedName("alertnotes")
    val eGiftErrorNotes: EGiftErrorDTO? = null
)
