/*
 * Holds an immutable news-and-notification payload as nested data classes with no behaviour of
 * their own, grouping an agreement, app configuration, a message list and notes beside a reference
 * time.
 */
package com.torronor.majica.domain2.model.external

import java.time.LocalDateTime

/**
 * Only referenceDateTimeMSG is required, and every other section defaults to null, so readers must
 * null-check each one; messageCount is stored apart from message and nothing keeps the two in
 * step.
 */
data class ContentNotificationNews(
    val agreement: Agreement? = null,
    val config: Config? = null,
    val message: List<Message>? = null,
    val messageCount: Int? = null,
    val notes: Notes? = null,
    val referenceDateTimeMSG: LocalDateTime,
) {
    data class Agreement(
        val checkboxCaption: String,
        val code: String,
        val contents: String,
        val onfirmText: String,
        val pathOrLink: String,
        val postaction: Boolean,
        val require: Boolean,
        val requireError: String
    )

    data class Config(
        val callCenterTel: String,
        val forceUpdate: ForceUpdate,
        val notificationInterval: Int,
        val underReviewFlg: Boolean, // 審査中
    ) {
        /**
         * status is an unchecked String, so any value is accepted.
         */
        data class ForceUpdate(
            val notice: Notice,
            val status: String
        ) {
            data class Notice(
                val contextPath: String,
                val title: String
            )
        }
    }

    /**
     * receivedDateTime stays a String, unlike the LocalDateTime reference time, so comparing the
     * two needs parsing first.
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
        val button: Button,
        val contents: String,
        val pathOrLink: String,
        val screen: Screen,
        val title: String
    ) {
        data class Button(
            val captionOk: String
        )

        data class Screen(
            val closeButton: Boolean,
            val id: String,
            val popupMode: Boolean
        )
    }
}
