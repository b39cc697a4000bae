package mapper

import com.torronor.majica.domain.model.message.MessagesResult
import email.EmailItem

/** One mail message of the list answer as the mail list shows it. */
fun toMessageItem(message: MessagesResult.Message): EmailItem = with(message) {
    EmailItem(
        index, messageId, thankYouFlg, pointFlg, favoriteFlg, messagetype, tagName, imageUrl, title,
        receivedDateTime, unreadFlg, customUrlFlg,
    )
}
