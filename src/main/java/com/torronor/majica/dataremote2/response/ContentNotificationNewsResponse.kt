package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep

import com.torronor.majica.dataremote2.response.home.PaymentBannerResponse

import com.squareup.moshi.Json as JsonFieldName

/**
 * [ContentNotificationNewsResponse] represents the response data structure for
 * notifications and news content.
 */
@Keep
data class ContentNotificationNewsResponse(
    @JsonFieldName(name = "agreement")
    val agreement: AgreementResponse? = null,

    @JsonFieldName(name = "config")
    val config: ConfigResponse? = null,

    @JsonFieldName(name = "message")
    val message: List<MessageResponse>? = null,

    @JsonFieldName(name = "messageCount")
    val messageCount: Int? = null,

    @JsonFieldName(name = "notes")
    val notes: NotesResponse? = null,

    @JsonFieldName(name = "referenceDateTimeMSG")
    val referenceDateTimeMSG: String?,

    @JsonFieldName(name = "paymentBanner")
    val paymentBanner: PaymentBannerResponse
) {
    /**
     * [AgreementResponse] represents the agreement section in the response.
     */
    @Keep
    data class AgreementResponse(
        @JsonFieldName(name = "checkbox_caption")
        val checkboxCaption: String,

        @JsonFieldName(name = "code")
        val code: String,

        @JsonFieldName(name = "contents")
        val contents: String,

        @JsonFieldName(name = "onfirm_text")
        val onfirmText: String,

        @JsonFieldName(name = "path_or_link")
        val pathOrLink: String,

        @JsonFieldName(name = "postaction")
        val postaction: Boolean,

        @JsonFieldName(name = "require")
        val require: Boolean,

        @JsonFieldName(name = "require_error")
        val requireError: String
    )

    /**
     * [ConfigResponse] represents the configuration section in the response.
     */
    @Keep
    data class ConfigResponse(
        @JsonFieldName(name = "callCenterTel")
        val callCenterTel: String,

        @JsonFieldName(name = "forceUpdate")
        val forceUpdate: ForceUpdateResponse,

        @JsonFieldName(name = "notificationInterval")
        val notificationInterval: Int,

        @JsonFieldName(name = "underReviewFlg")
        val underReviewFlg: Boolean
    ) {
        /**
         * [ForceUpdateResponse] represents the force update section in the configuration.
         */
        @Keep
        data class ForceUpdateResponse(
            @JsonFieldName(name = "notice")
            val notice: NoticeResponse,

            @JsonFieldName(name = "status")
            val status: String
        ) {
            /**
             * [NoticeResponse] represents the notice section in the force update.
             */
            @Keep
            data class NoticeResponse(
                @JsonFieldName(name = "contextPath")
                val contextPath: String,

                @JsonFieldName(name = "title")
                val title: String
            )
        }
    }

    /**
     * [MessageResponse] represents a message section in the response.
     */
    @Keep
    data class MessageResponse(
        @JsonFieldName(name = "index")
        val index: Int,

        @JsonFieldName(name = "messageId")
        val messageId: String,

        @JsonFieldName(name = "pointFlg")
        val pointFlg: Boolean,

        @JsonFieldName(name = "receivedDateTime")
        val receivedDateTime: String,

        @JsonFieldName(name = "thankYouFlg")
        val thankYouFlg: Boolean,

        @JsonFieldName(name = "title")
        val title: String
    )

    /**
     * [NotesResponse] represents the notes section in the response.
     */
    @Keep
    data class NotesResponse(
        @JsonFieldName(name = "button")
        val button: ButtonResponse,

        @JsonFieldName(name = "contents")
        val contents: String,

        @JsonFieldName(name = "path_or_link")
        val pathOrLink: String,

        @JsonFieldName(name = "screen")
        val screen: ScreenResponse,

        @JsonFieldName(name = "title")
        val title: String
    ) {
        /**
         * [ButtonResponse] represents the button section in the notes.
         */
        @Keep
        data class ButtonResponse(
            @JsonFieldName(name = "caption_ok")
            val captionOk: String
        )

        /**
         * [ScreenResponse] represents the screen section in the notes.
         */
        @Keep
        data class ScreenResponse(
            @JsonFieldName(name = "close_button")
            val closeButton: Boolean,

            @JsonFieldName(name = "id")
            val id: String,

            @JsonFieldName(name = "popup_mode")
            val popupMode: Boolean
        )
    }
}
