/*
 * Gson parses the home popup payload into this object: a message count and messages with their own
 * reference date-time, good value data with its reference date-time, notes, config, four recommend
 * blocks sharing RecommendDTO, and check-in and info popups.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class HomePopupDTO(
    @SerializedName("messageCount") val messageCount: Int? = null,
    @SerializedName("goodValue") val goodValue: GoodValueDTO? = null,
    @SerializedName("notes") val note: PopupNoteDTO? = null,
    @SerializedName("message") val messages: List<MessageDTO>? = null,
    @SerializedName("referenceDateTimeGV") val referenceDateTimeGV: String? = null,
    @SerializedName("referenceDateTimeMSG") val referenceDateTimeMSG: String? = null,
    @SerializedName("config") val config: ConfigDTO? = null,
    @SerializedName("recommendTop") val recommendTop: RecommendDTO? = null,
    @SerializedName("recommend") val recommend: RecommendDTO? = null,
    @SerializedName("recommend2") val recommend2: RecommendDTO? = null,
    @SerializedName("recommendPopUp") val recommendPopup: RecommendDTO? = null,
    @SerializedName("notice") val notice: RecommendDTO? = null,
    @SerializedName("checkin") val checkInPopup: CheckInPopupDTO? = null,
    @SerializedName("info") val notifyShopPopup: NotifyShopPopupDTO? = null
)
