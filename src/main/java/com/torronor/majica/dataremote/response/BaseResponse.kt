/*
 * Maps the JSON envelope of API replies for Moshi: a generic wrapper holds a resultSet whose typed
 * result, error list and notices are read by the quoted JSON names. The nested classes describe
 * the parts of that payload, and @Keep stops shrinking tools from removing or renaming them.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class BaseResponse<T>(
    @JsonFieldName(name = "resultSet") val resultSet: ResultSet<T>
) {
    /**
     * The JSON key "return" is a Kotlin keyword, so the property is named returnX. Result, error
     * and notices default to null when absent.
     */
    @Keep
    data class ResultSet<out T>(
        @JsonFieldName(name = "return") val returnX: Boolean,
        @JsonFieldName(name = "result") val result: T? = null,
        @JsonFieldName(name = "error") val error: List<ErrorResponse>? = null,
        @JsonFieldName(name = "notices") val notice: NoticeResponse? = null,
    )

    @Keep
    data class ErrorResponse(
        @JsonFieldName(name = "message") val message: String? = null,
        @JsonFieldName(name = "messages") val messages: MessagesResponse? = null,
        @JsonFieldName(name = "link") val link: LinkResponse? = null,
        @JsonFieldName(name = "code") val code: String,
        @JsonFieldName(name = "button") val button : List<ButtonResponse>? = null,
        @JsonFieldName(name = "path_or_link") val pathOrLink : String? = null
    )

    /**
     * All three fields are required. Popup is decoded as an Int.
     */
    @Keep
    data class MessagesResponse(
        @JsonFieldName(name = "popup") val popup: Int,
        @JsonFieldName(name = "title") val title: String,
        @JsonFieldName(name = "description") val description: String,
    )

    @Keep
    data class LinkResponse(
        @JsonFieldName(name = "title") val title: String?,
        @JsonFieldName(name = "url") val url: String?
    )

    /**
     * Inside BaseResponse this nested name shadows the top-level ButtonResponse in the same
     * package.
     */
    @Keep
    data class ButtonResponse(
        @JsonFieldName(name = "caption") val caption: String,
        @JsonFieldName(name = "url") val url: String,
        @JsonFieldName(name = "params") val params: ParamsResponse? = null
    )

    /**
     * This is a plain class rather than a data class, so it has no generated equals or copy.
     * onceInHours arrives as a String.
     */
    @Keep
    class NoticeResponse(
        @JsonFieldName(name = "onceInHours") val onceInHours: String? = null,
        @JsonFieldName(name = "data") val data: DataNoticeResponse? = null,
    )

    @Keep
    class DataNoticeResponse(
        @JsonFieldName(name = "index") val index: Int? = null,
        @JsonFieldName(name = "id") val id: Int? = null,
        @JsonFieldName(name = "title") val title: String? = null,
        @JsonFieldName(name = "message") val message: String? = null,
        @JsonFieldName(name = "buttonText") val buttonText: String? = null,
        @JsonFieldName(name = "analyticsTag") val analyticsTag: String? = null,
    )

    @Keep
    class ParamsResponse(
        @JsonFieldName(name = "accessToken") val accessToken: String? = null,
        @JsonFieldName(name = "authToken") val authToken: String? = null,
    )
}
