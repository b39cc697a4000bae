/*
 * Converts the home-popup response beans from the remote layer into domain objects, and moves
 * messages between the local database entity and the domain Message. toHomePopup is the entry
 * point: it calls each nested converter here, and those call further ones, as in the note chain
 * PopupNote to Agreement and PopupNote to MajicaAgreementCode to Agreement. Every nested bean is
 * optional, so a null child becomes a null field rather than an error, and lists are converted
 * item by item in their original order. The functions hold no state and can be called in any
 * order.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.MessageEntity
import me.prilarel.data.remote.bean.AgreementDTO
import me.prilarel.data.remote.bean.CheckInPopupDTO
import me.prilarel.data.remote.bean.ConfigDTO
import me.prilarel.data.remote.bean.ForceUpdateDTO
import me.prilarel.data.remote.bean.GoodValueDTO
import me.prilarel.data.remote.bean.HomePopupDTO
import me.prilarel.data.remote.bean.MajicaAgreementCodeDTO
import me.prilarel.data.remote.bean.MessageDTO
import me.prilarel.data.remote.bean.MoreLinkDTO
import me.prilarel.data.remote.bean.NotifyShopPopupDTO
import me.prilarel.data.remote.bean.PopupButtonDTO
import me.prilarel.data.remote.bean.PopupNoteDTO
import me.prilarel.data.remote.bean.PopupNoticeDTO
import me.prilarel.data.remote.bean.PopupScreenDTO
import me.prilarel.data.remote.bean.RecommendDTO
import me.prilarel.domain.pojo.Agreement
import me.prilarel.domain.pojo.CheckInPopup
import me.prilarel.domain.pojo.Config
import me.prilarel.domain.pojo.ForceUpdate
import me.prilarel.domain.pojo.GoodValue
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.MajicaAgreementCode
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.MoreLink
import me.prilarel.domain.pojo.NotifyShopPopup
import me.prilarel.domain.pojo.PopupButton
import me.prilarel.domain.pojo.PopupNote
import me.prilarel.domain.pojo.PopupNotice
import me.prilarel.domain.pojo.PopupScreen
import me.prilarel.domain.pojo.Recommend

/**
 * All six values are passed by position, so their order must match Agreement's constructor
 * parameters, and any reordering there has to be mirrored here.
 */
fun AgreementDTO.toAgreement() =
    Agreement(require, postaction, code, checkboxCaption, requireError, confirmText)

/**
 * store goes through toMyStore, which is declared outside this file; a missing store leaves
 * CheckInPopup.store null, while image and text are copied as they are.
 */
fun CheckInPopupDTO.toCheckInPopup() =
    CheckInPopup(
        store = store?.toMyStore(),
        image = image,
        text = text,
    )

/**
 * Only forceUpdate is converted further; the other four values are copied unchanged.
 */
fun ConfigDTO.toConfig() =
    Config(
        underReviewFlg = underReviewFlg,
        updates = updates,
        notificationInterval = notificationInterval,
        callCenterTel = callCenterTel,
        forceUpdate = forceUpdate?.toForceUpdate()
    )

/**
 * A null notice stays null; otherwise toNotice below maps it.
 */
fun ForceUpdateDTO.toForceUpdate() =
    ForceUpdate(
        status = status,
        notice = notice?.toNotice(),
    )

fun GoodValueDTO.toGoodValue() =
    GoodValue(
        id,
        title,
        message,
        updateDateTime,
        registeredDateTime,
        thumbnailUrl,
        linkUrl,
    )

/**
 * The four recommend slots and notice all go through toRecommend, so they share one shape.
 * messages keeps the server's order, and an absent list stays null rather than becoming empty.
 */
fun HomePopupDTO.toHomePopup() =
    HomePopup(
        messageCount = messageCount,
        goodValue = goodValue?.toGoodValue(),
        note = note?.toNotes(),
        messages = messages?.map { it.toMessage() },
        referenceDateTimeGV = referenceDateTimeGV,
        referenceDateTimeMSG = referenceDateTimeMSG,
        config = config?.toConfig(),
        recommendTop = recommendTop?.toRecommend(),
        recommend = recommend?.toRecommend(),
        recommend2 = recommend2?.toRecommend(),
        recommendPopup = recommendPopup?.toRecommend(),
        notice = notice?.toRecommend(),
        checkInPopup = checkInPopup?.toCheckInPopup(),
        notifyShopPopup = notifyShopPopup?.toNotifyShopPopup()
    )

/**
 * agreement uses toAgreement, the same converter the popup note uses for its own agreement.
 */
fun MajicaAgreementCodeDTO.toMajicaAgreementCode() =
    MajicaAgreementCode(
        contents = contents,
        pathOrLink = pathOrLink,
        agreement = agreement?.toAgreement()
    )

/**
 * MessageEntity, MessageDTO and Message carry the same seven values in the same positional order.
 * Because of this, a Message stored through toMessageEntity and read back here gets each value in
 * its original slot, but only while all three constructors keep that order.
 */
fun MessageEntity.toMessage() =
    Message(
        receivedDateTime,
        registeredDateTime,
        index,
        messageId,
        pointFlg,
        title,
        thankYouFlg
    )

fun MessageDTO.toMessage() =
    Message(
        receivedDateTime,
        registeredDateTime,
        index,
        messageId,
        pointFlg,
        title,
        thankYouFlg
    )

fun Message.toMessageEntity() =
    MessageEntity(
        receivedDateTime,
        registeredDateTime,
        index,
        messageId,
        pointFlg,
        title,
        thankYouFlg
    )

fun MoreLinkDTO.toMoreLink() =
    MoreLink(
        title = title,
        url = url,
    )

/**
 * The values are passed by position in PopupNote's parameter order. majicaAgreementCode and
 * majicaAppAgreementCode share one converter, and each is null on its own when absent.
 */
fun PopupNoteDTO.toNotes() =
    PopupNote(
        title,
        contents,
        screen?.toPopupScreen(),
        button?.toPopupButton(),
        pathOrLink,
        agreement?.toAgreement(),
        majicaAgreementCode?.toMajicaAgreementCode(),
        majicaAppAgreementCode?.toMajicaAgreementCode(),
    )

fun PopupNoticeDTO.toNotice() =
    PopupNotice(
        title = title,
        contextPath = contextPath,
    )

/**
 * text, image and path are passed by position, so NotifyShopPopup's parameters must keep this
 * order.
 */
fun NotifyShopPopupDTO.toNotifyShopPopup() =
    NotifyShopPopup(text, image, path)

fun PopupButtonDTO.toPopupButton() =
    PopupButton(
        captionOk = captionOk,
    )

/**
 * id, popupMode and closeButton are passed by position and copied unchanged.
 */
fun PopupScreenDTO.toPopupScreen() =
    PopupScreen(id,
        popupMode,
        closeButton)

/**
 * Each data item is converted one for one by toPopupData, which is defined outside this file.
 * onceInHours and slideTimeInMSeconds are copied without any unit conversion.
 */
fun RecommendDTO.toRecommend() =
    Recommend(
        title = title,
        onceInHours = onceInHours,
        data = data?.map { it.toPopupData() },
        slideTimeInMSeconds = slideTimeInMSeconds,
        moreLink = moreLink?.toMoreLink(),
    )
