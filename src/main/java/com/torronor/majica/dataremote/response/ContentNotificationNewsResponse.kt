/*
 * Declares the immutable classes that Moshi decodes one JSON response into. The response carries
 * agreements, app config with a force-update notice, messages and their count, notes, two payment
 * banners, a store-over-limit dialog and an unregistered-login-tel dialog. Nested classes model
 * each section, and the f_2 alias of Moshi's Json annotation binds every property to its wire key.
 * There is no logic or shared state here.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.home.PaymentBannerResponse
import com.squareup.moshi.Json as f_2

@Keep
data class ContentNotificationNewsResponse(
    @f_2(name = "agreement") val agreement: List<AgreementResponse>? = null,
    @f_2(name = "config") val config: ConfigResponse? = null,
    @f_2(name = "message") val message: List<MessageResponse>? = null,
    @f_2(name = "messageCount") val messageCount: Int? = null,
    @f_2(name = "notes") val notes: NotesResponse? = null,
    @f_2(name = "referenceDateTimeMSG") val referenceDateTimeMSG: String?,
    @f_2(name = "paymentBannerUpper") val paymentBannerUpperResponse: PaymentBannerResponse? = null,
    @f_2(name = "paymentBanner") val paymentBannerResponse: PaymentBannerResponse? = null,
    @f_2(name = "mystoreOverLimit") val myStoreOverLimitResponse: MyStoreOverLimitResponse? = null,
    @f_2(name = "unregistLoginTel") val unRegistLoginTelResponse: UnRegistLoginTelResponse? = null
) {
    /**
     * If close_button or button is absent, the defaults give false and an empty list rather than
     * null.
     */
    @Keep
    data class MyStoreOverLimitResponse(
        @f_2(name = "title") val title: String? = null,
        @f_2(name = "contents") val contents: String? = null,
        @f_2(name = "close_button") val closeButton: Boolean = false,
        @f_2(name = "button") val buttons: List<FennelixButtonResponse> = emptyList()
    ) {
        /**
         * Both fields default to null, so a button object with neither key still decodes.
         */
        @Keep
        data class FennelixButtonResponse(
            @f_2(name = "caption") val caption: String? = null,
            @f_2(name = "path_or_link") val pathOrLink: String? = null
        )
    }

    /**
     * Unlike MyStoreOverLimitResponse, closeButton and button have no defaults and can be null, so
     * callers must null-check them. The "contents" key fills the property content. The dialog also
     * has its own pathOrLink next to the per-button links.
     */
    @Keep
    data class UnRegistLoginTelResponse(
        @f_2(name = "title") val title: String?,
        @f_2(name = "contents") val content: String?,
        @f_2(name = "close_button") val closeButton: Boolean?,
        @f_2(name = "button") val button: List<ButtonResponse>?,
        @f_2(name = "path_or_link") val pathOrLink: String?
    ) {
        /**
         * Same shape as FennelixButtonResponse, but neither field has a default.
         */
        @Keep
        data class ButtonResponse(
            @f_2(name = "caption") val caption: String?,
            @f_2(name = "path_or_link") val pathOrLink: String?
        )
    }

    /**
     * Only type, title and confirmText are nullable. With Moshi's Kotlin adapters, a missing or
     * null value for any other field fails decoding. For example, one agreement without
     * require_error makes the whole response fail.
     */
    @Keep
    data class AgreementResponse(
        @f_2(name = "type") val type: String?,
        @f_2(name = "title") val title: String?,
        @f_2(name = "checkbox_caption") val checkboxCaption: String,
        @f_2(name = "code") val code: String,
        @f_2(name = "contents") val contents: String,
        @f_2(name = "confirm_text") val confirmText: String?,
        @f_2(name = "path_or_link") val pathOrLink: String,
        @f_2(name = "postaction") val postaction: Boolean,
        @f_2(name = "require") val require: Boolean,
        @f_2(name = "require_error") val requireError: String,
        @f_2(name = "close_button") val closeButton: Boolean
    )

    /**
     * Only callCenterTel may be null. A missing forceUpdate, notificationInterval or
     * underReviewFlg fails decoding.
     */
    @Keep
    data class ConfigResponse(
        @f_2(name = "callCenterTel") val callCenterTel: String?,
        @f_2(name = "forceUpdate") val forceUpdate: ForceUpdateResponse,
        @f_2(name = "notificationInterval") val notificationInterval: Int,
        @f_2(name = "underReviewFlg") val underReviewFlg: Boolean
    ) {
        @Keep
        data class ForceUpdateResponse(
            @f_2(name = "notice") val notice: NoticeResponse,
            @f_2(name = "status") val status: String?
        ) {
            @Keep
            data class NoticeResponse(
                @f_2(name = "contextPath") val contextPath: String,
                @f_2(name = "title") val title: String
            )
        }
    }

    /**
     * Every field is required. receivedDateTime stays a raw String and is not parsed here.
     */
    @Keep
    data class MessageResponse(
        @f_2(name = "index") val index: Int,
        @f_2(name = "messageId") val messageId: String,
        @f_2(name = "pointFlg") val pointFlg: Boolean,
        @f_2(name = "receivedDateTime") val receivedDateTime: String,
        @f_2(name = "thankYouFlg") val thankYouFlg: Boolean,
        @f_2(name = "title") val title: String
    )

    /**
     * Only button (defaults to null) and pathOrLink may be absent. contents, screen and title are
     * required.
     */
    @Keep
    data class NotesResponse(
        @f_2(name = "button") val button: ButtonResponse? = null,
        @f_2(name = "contents") val contents: String,
        @f_2(name = "path_or_link") val pathOrLink: String?,
        @f_2(name = "screen") val screen: ScreenResponse,
        @f_2(name = "title") val title: String
    ) {
        /**
         * This holds only caption_ok and is a different type from
         * UnRegistLoginTelResponse.ButtonResponse.
         */
        @Keep
        data class ButtonResponse(
            @f_2(name = "caption_ok") val captionOk: String
        )

        /**
         * All three fields are required whenever notes is present.
         */
        @Keep
        data class ScreenResponse(
            @f_2(name = "close_button") val closeButton: Boolean,
            @f_2(name = "id") val id: String,
            @f_2(name = "popup_mode") val popupMode: Boolean
        )
    }
}
