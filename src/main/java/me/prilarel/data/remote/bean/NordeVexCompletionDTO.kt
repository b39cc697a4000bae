/*
 * Gson response model for a completion call, nesting member details, appsflyer data, an
 * authentication flag, an auth-token re-fetch flag and notes; each field defaults to null when its
 * key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexCompletionDTO(
    /**
     * 会員詳細。
     */
    @c_2("member")
    val member: NordeVexCompletionMemberDTO? = null,

    @c_2("appsflyer")
    val appFlyer: NordeVexCompletionAppFlyerDTO? = null,

    @c_2("authentication")
    val authentication: Boolean? = null,

    /**
     * authToken再取得要求フラグ
     *
     * true:再取得要求あり
     */
    @c_2("isAuthTokenExpired")
    val isAuthTokenExpired: Boolean? = null,

    /**
     * 注釈情報。
     */
    @c_2("notes")
    val note: NordeVexCompletionNoteDTO? = null
)
