/*
 * Immutable value holders describing one notification/news payload: agreements, config, messages,
 * notes, two payment banners and two popup blocks, each nested as its own data class. They have no
 * behaviour beyond the data-class equals, hashCode and copy, so any logic acting on them lives
 * elsewhere.
 */
package com.torronor.majica.domain.model.content.external

import com.torronor.majica.domain.model.Banner
import java.time.LocalDateTime

/**
 * referenceDateTimeMSG and both banners have no defaults, so every construction must pass them
 * explicitly, even as null; all other fields fall back to null when omitted.
 */
data class ContentNotificationNews(
    val agreement: List<Agreement>? = null,
    val config: Config? = null,
    val message: List<Message>? = null,
    val messageCount: Int? = null,
    val notes: Notes? = null,
    val referenceDateTimeMSG: LocalDateTime?,
    val paymentBannerUpper: Banner?,
    val paymentBanner: Banner?,
    val myStoreOverLimit: MyStoreOverLimit? = null,
    val unRegistLoginTel: UnRegistLoginTel? = null
) {
    /**
     * Every field has a default, so an empty instance is valid; buttons defaults to an empty list
     * rather than null, so it can be iterated without a null check.
     */
    data class MyStoreOverLimit(
        val title: String? = null,
        val contents: String? = null,
        val closeButton: Boolean = false,
        val buttons: List<FennelixButton> = emptyList(),
    ) {
        data class FennelixButton(
            val caption: String? = null,
            val pathOrLink: String? = null,
        )
    }

    /**
     * Only button has a default here; title, content, closeButton and pathOrLink must be passed,
     * and closeButton is a nullable Boolean, so it can be true, false or null.
     */
    data class UnRegistLoginTel(
        val title: String?,
        val content: String?,
        val closeButton: Boolean?,
        val button: List<Button> = emptyList(),
        val pathOrLink: String?,
    ) {
        data class Button(
            val caption: String?,
            val pathOrLink: String? = null,
        )
    }

    /**
     * No field is nullable or defaulted, so each of the eleven values must be supplied.
     */
    data class Agreement(
        val type: String,
        val title: String,
        val checkboxCaption: String,
        val code: String,
        val contents: String,
        val confirmText: String,
        val pathOrLink: String,
        val postaction: Boolean,
        val require: Boolean,
        val requireError: String,
        val closeButton: Boolean,
    )

    data class Config(
        val callCenterTel: String?,
        val forceUpdate: ForceUpdate,
        val notificationInterval: Int,
        val underReviewFlg: Boolean
    ) {
        data class ForceUpdate(
            val notice: Notice,
            val status: String?
        ) {
            data class Notice(
                val contextPath: String,
                val title: String
            )
        }
    }

    /**
     * receivedDateTime stays a String here, unlike the top-level referenceDateTimeMSG, which is a
     * LocalDateTime.
     */
    data class Message(
        val index: Int,
        val messageId: String,
        val pointFlg: Boolean,
        val receivedDateTime: String,
        val thankYouFlg: Boolean,
        val title: String
    )

    data class Notes(
        val button: Button?,
        val contents: String,
        val pathOrLink: String?,
        val screen: Screen,
        val title: String
    ) {
        data class Button(
            val captionOk: String?
        )

        data class Screen(
            val closeButton: Boolean,
            val id: String,
            val popupMode: Boolean
        )
    }
}
