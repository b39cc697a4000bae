/*
 * Converts a content-notification-news network response into its domain model. The public entry
 * point toContentExternal walks the response's optional sections and hands each one to its own
 * extension, so a missing section becomes null in the model rather than an error. Banner
 * conversion goes through a toBanner extension, and timestamp parsing goes through an external
 * helper. Only a few fields get defaults: the agreement texts and the phone-registration button
 * list. Everything else is copied as is.
 */
package app.mapper;

import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse;
import com.torronor.majica.domain.model.content.external.ContentNotificationNews;

/**
 * Each nullable section is mapped with a safe call, so an absent agreement list, config, message
 * list, notes, banner or popup section yields null in the model. referenceDateTimeMSG is parsed
 * only when present, and messageCount is copied unchanged. Both payment banner fields share the
 * same toBanner conversion.
 */
fun ContentNotificationNewsResponse.toContentExternal(): ContentNotificationNews {
    return ContentNotificationNews(
        agreement = agreement?.map { it.toAgreement() },
        config = config?.toConfig(),
        message = message?.map { it.toMessage() },
        messageCount = messageCount,
        notes = notes?.toNote(),
        referenceDateTimeMSG = referenceDateTimeMSG?.yyyyMMddHHmmss_toLocalDateTime(),
        paymentBannerUpper = paymentBannerUpperResponse?.toBanner(),
        paymentBanner = paymentBannerResponse?.toBanner(),
        myStoreOverLimit = myStoreOverLimitResponse?.toMyStoreOverLimit(),
        unRegistLoginTel = unRegistLoginTelResponse?.toUnRegistLoginTel()
    )
}

private fun ContentNotificationNewsResponse.MessageResponse.toMessage(): ContentNotificationNews.Message {
    return ContentNotificationNews.Message(
        index = index,
        messageId = messageId,
        pointFlg = pointFlg,
        receivedDateTime = receivedDateTime,
        thankYouFlg = thankYouFlg,
        title = title
    )
}

/**
 * type, title and confirmText fall back to an empty string when the response omits them. The other
 * agreement fields, including require, requireError and closeButton, are copied without defaults.
 */
private fun ContentNotificationNewsResponse.AgreementResponse.toAgreement(): ContentNotificationNews.Agreement {
    return ContentNotificationNews.Agreement(
        type = type ?: "",
        title = title ?: "",
        checkboxCaption = checkboxCaption,
        code = code,
        contents = contents,
        confirmText = confirmText ?: "",
        pathOrLink = pathOrLink,
        postaction= postaction,
        require = require,
        requireError = requireError,
        closeButton = closeButton
    )
}

/**
 * forceUpdate and its notice are read without safe calls, so this conversion expects both to be
 * present whenever a config section exists.
 */
private fun ContentNotificationNewsResponse.ConfigResponse.toConfig(): ContentNotificationNews.Config {
    return ContentNotificationNews.Config(
        callCenterTel = callCenterTel,
        forceUpdate = ContentNotificationNews.Config.ForceUpdate(
            notice = ContentNotificationNews.Config.ForceUpdate.Notice(
                contextPath = forceUpdate.notice.contextPath,
                title = forceUpdate.notice.title
            ),
            status = forceUpdate.status
        ),
        notificationInterval = notificationInterval,
        underReviewFlg = underReviewFlg
    )
}

/**
 * A Button wrapper is always created, and it holds a null captionOk when the response has no
 * button. screen, by contrast, is read directly and must be present.
 */
private fun ContentNotificationNewsResponse.NotesResponse.toNote(): ContentNotificationNews.Notes {
    return ContentNotificationNews.Notes(
        button = ContentNotificationNews.Notes.Button(
            captionOk = button?.captionOk
        ),
        contents = contents,
        pathOrLink = pathOrLink,
        screen = ContentNotificationNews.Notes.Screen(
            closeButton = screen.closeButton,
            id = screen.id,
            popupMode = screen.popupMode
        ),
        title = title
    )
}

/**
 * buttons is mapped without a null check, each entry going through toFennelixButton, so the order
 * and count match the response.
 */
fun ContentNotificationNewsResponse.MyStoreOverLimitResponse.toMyStoreOverLimit(): ContentNotificationNews.MyStoreOverLimit {
    return ContentNotificationNews.MyStoreOverLimit(
        title = title,
        contents = contents,
        closeButton = closeButton,
        buttons = buttons.map { it.toFennelixButton() }
    )
}

fun ContentNotificationNewsResponse.MyStoreOverLimitResponse.FennelixButtonResponse.toFennelixButton(): ContentNotificationNews.MyStoreOverLimit.FennelixButton {
    return ContentNotificationNews.MyStoreOverLimit.FennelixButton(
        caption = caption,
        pathOrLink = pathOrLink
    )
}

/**
 * A missing button list becomes an empty list, so users of the model can iterate it without a null
 * check. Each entry keeps only its caption and pathOrLink.
 */
private fun ContentNotificationNewsResponse.UnRegistLoginTelResponse.toUnRegistLoginTel(): ContentNotificationNews.UnRegistLoginTel {
    return ContentNotificationNews.UnRegistLoginTel(
        title = title,
        content = content,
        closeButton = closeButton,
        button = button?.map { buttonResponse ->
            ContentNotificationNews.UnRegistLoginTel.Button(
                caption = buttonResponse.caption,
                pathOrLink = buttonResponse.pathOrLink
            )
        } ?: emptyList(),
        pathOrLink = pathOrLink
    )
}
