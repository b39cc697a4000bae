/*
 * Collects a response's campaign points, uid, notes, unavailable list, majica, three layout blocks
 * and appsflyer data into one object.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ResultRegisterDTO(
    @SerializedName("campaignPoint")
    val campaignPoint: Int = 0,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("notes")
    val note: NoteDTO? = null,
    @SerializedName("unavailable")
    val unavailable: List<UnavailableDTO>? = null,
    @SerializedName("majica")
    val majica: MajicaDTO? = null,
    @SerializedName("topBlock")
    val topBlock: TopBlockDTO? = null,
    @SerializedName("middleBlock")
    val middleBlock: MiddleBlockDTO? = null,
    @SerializedName("bottomBlock")
    val bottomBlock: BottomBlockDTO? = null,
    @SerializedName("appsflyer")
    val appsFlyer: AppsFlyerDTO? = null)
