/*
 * Converts a warning-message payload into two other forms: entities for local storage and domain
 * objects for the app, with one group of extension functions per nested type. Each type has up to
 * three routes: DTO to entity, entity to domain, and DTO straight to domain. Each top-level
 * converter hands every section to the matching nested converter. A missing section is carried
 * through as null by safe calls and is never replaced, while missing strings become an empty
 * string at a stage that differs per type. The functions keep no state; the entity-to-domain
 * routes read only what the toEntity functions produced.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.AgreementsDataEntity
import me.prilarel.data.local.entity.BannerDataEntity
import me.prilarel.data.local.entity.BannersDataEntity
import me.prilarel.data.local.entity.ButtonScanDataEntity
import me.prilarel.data.local.entity.CamerasDataEntity
import me.prilarel.data.local.entity.CardScanDataEntity
import me.prilarel.data.local.entity.DialogCodeEntity
import me.prilarel.data.local.entity.DialogDataEntity
import me.prilarel.data.local.entity.DialogEntity
import me.prilarel.data.local.entity.DialogGPSEntity
import me.prilarel.data.local.entity.FieldEntity
import me.prilarel.data.local.entity.ImageDataEntity
import me.prilarel.data.local.entity.ImageGPSEntity
import me.prilarel.data.local.entity.InvitationInfoEntity
import me.prilarel.data.local.entity.LinkMessageEntity
import me.prilarel.data.local.entity.MessageDataEntity
import me.prilarel.data.local.entity.NoteDataEntity
import me.prilarel.data.local.entity.NoteMessageEntity
import me.prilarel.data.local.entity.RegGenderEntity
import me.prilarel.data.local.entity.TermDataEntity
import me.prilarel.data.local.entity.TutorialDataEntity
import me.prilarel.data.local.entity.TutorialsDataEntity
import me.prilarel.data.local.entity.WarningMessageEntity
import me.prilarel.data.remote.bean.AgreementsDataDTO
import me.prilarel.data.remote.bean.BannerDataDTO
import me.prilarel.data.remote.bean.BannersDataDTO
import me.prilarel.data.remote.bean.ButtonScanDataDTO
import me.prilarel.data.remote.bean.CamerasDataDTO
import me.prilarel.data.remote.bean.CardScanDataDTO
import me.prilarel.data.remote.bean.DialogCodeDTO
import me.prilarel.data.remote.bean.DialogDTO
import me.prilarel.data.remote.bean.DialogDataDTO
import me.prilarel.data.remote.bean.DialogGPSDTO
import me.prilarel.data.remote.bean.FieldDTO
import me.prilarel.data.remote.bean.ImageDataDTO
import me.prilarel.data.remote.bean.ImageGPSDTO
import me.prilarel.data.remote.bean.InvitationInfoDTO
import me.prilarel.data.remote.bean.LinkMessageDTO
import me.prilarel.data.remote.bean.MessageDataDTO
import me.prilarel.data.remote.bean.NoteDataDTO
import me.prilarel.data.remote.bean.NoteMessageDTO
import me.prilarel.data.remote.bean.RegGenderDTO
import me.prilarel.data.remote.bean.TermDataDTO
import me.prilarel.data.remote.bean.TutorialDataDTO
import me.prilarel.data.remote.bean.TutorialsDataDTO
import me.prilarel.data.remote.bean.WarningMessageDTO
import me.prilarel.domain.pojo.AgreementsData
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.BannersData
import me.prilarel.domain.pojo.ButtonScanData
import me.prilarel.domain.pojo.CamerasData
import me.prilarel.domain.pojo.CardScanData
import me.prilarel.domain.pojo.DialogCode
import me.prilarel.domain.pojo.DialogData
import me.prilarel.domain.pojo.DialogGPS
import me.prilarel.domain.pojo.DialogMessage
import me.prilarel.domain.pojo.Fields
import me.prilarel.domain.pojo.ImageData
import me.prilarel.domain.pojo.ImageGPS
import me.prilarel.domain.pojo.InvitationInfo
import me.prilarel.domain.pojo.LinkMessage
import me.prilarel.domain.pojo.MessageData
import me.prilarel.domain.pojo.NoteData
import me.prilarel.domain.pojo.NoteMessage
import me.prilarel.domain.pojo.RegGender
import me.prilarel.domain.pojo.TermData
import me.prilarel.domain.pojo.TutorialData
import me.prilarel.domain.pojo.TutorialsData
import me.prilarel.domain.pojo.WarningMessage

/**
 * Each of the seven sections is converted only when present, and a null section stays null. A
 * payload with only notes set yields an entity whose other six fields are null. The DTO field
 * dialogDTO is stored as dialogEntity.
 */
fun WarningMessageDTO.toEntity() = WarningMessageEntity(
        notes = notes?.toEntity(),
        agreementData = agreementData?.toEntity(),
        cameraData = cameraData?.toEntity(),
        tutorialsData = tutorialsData?.toEntity(),
        bannersData = bannersData?.toEntity(),
        dialogEntity = dialogDTO?.toEntity(),
        fields = fields?.toEntity())

/**
 * error is the only field passed through toString, so the entity stores the text of whatever the
 * DTO holds there. error2 and bothError are copied unchanged, and no empty-string defaults are
 * applied at this stage.
 */
fun TermDataDTO.toEntity() = TermDataEntity(
        caption = caption,
        error = error?.toString(),
        title = title,
        description = description,
        title2 = title2,
        description2 = description2,
        caption2 = caption2,
        error2 = error2,
        bothError = bothError)

/**
 * Every nullable stored field becomes an empty string, so a TermData built here has no null text.
 * For example, a stored row with only title set gives the title plus eight empty strings.
 */
fun TermDataEntity.toTermData() = TermData(
        caption = caption ?: "",
        error = error ?: "",
        title = title ?: "",
        description = description ?: "",
        title2 = title2 ?: "",
        description2 = description2 ?: "",
        caption2 = caption2 ?: "",
        error2 = error2 ?: "",
        bothError = bothError ?: "")

/**
 * Gives the same result as toEntity followed by toTermData, in one step. error is converted to
 * text first and then defaults to empty when it was null.
 */
fun TermDataDTO.toTermData() = TermData(
        caption = caption ?: "",
        error = error?.toString() ?: "",
        title = title ?: "",
        description = description ?: "",
        title2 = title2 ?: "",
        description2 = description2 ?: "",
        caption2 = caption2 ?: "",
        error2 = error2 ?: "",
        bothError = bothError ?: "")

/**
 * Reads back what WarningMessageDTO.toEntity stored. The entity's dialogEntity becomes
 * dialogMessage and fields becomes field, each through the entity-side converters.
 */
fun WarningMessageEntity.toWarningMessage() = WarningMessage(
        notes = notes?.toNoteData(),
        agreementData = agreementData?.toAgreementsData(),
        cameraData = cameraData?.toCamerasData(),
        tutorialsData = tutorialsData?.toTutorialsData(),
        bannersData = bannersData?.toBannersData(),
        dialogMessage = dialogEntity?.toData(),
        field = fields?.toField())

/**
 * Direct DTO-to-domain route that skips storage. It mirrors the entity route field for field but
 * calls the DTO-side converters, for example toFields instead of toField.
 */
fun WarningMessageDTO.toWarningMessage() = WarningMessage(
        notes = notes?.toNoteData(),
        agreementData = agreementData?.toAgreementsData(),
        cameraData = cameraData?.toCamerasData(),
        tutorialsData = tutorialsData?.toTutorialsData(),
        bannersData = bannersData?.toBannersData(),
        dialogMessage = dialogDTO?.toData(),
        field = fields?.toFields())

/**
 * Each of the nineteen note slots is converted only when present. An absent slot stays null and is
 * not replaced by an empty message.
 */
fun NoteDataDTO.toEntity() = NoteDataEntity(
        loginAuthCard = loginAuthCard?.toEntity(),
        loginUidPass = loginUidPass?.toEntity(),
        loginForgotUidConfMethod = loginForgotUidConfMethod?.toEntity(),
        loginForgotUidConfMobile = loginForgotUidConfMobile?.toEntity(),
        loginForgotUidConfEmail = loginForgotUidConfEmail?.toEntity(),
        ucsclRegShiftConfirm = ucsclRegShiftConfirm?.toEntity(),
        vistUcsclRegShiftConfirm = vistUcsclRegShiftConfirm?.toEntity(),
        mclRegIdentifyMobileInput = mclRegIdentifyMobileInput?.toEntity(),
        loginAuthMobile = loginAuthMobile?.toEntity(),
        confUser = confUser?.toEntity(),
        regAuthCard = regAuthCard?.toEntity(),
        regIdentifyMobileInput = regIdentifyMobileInput?.toEntity(),
        regIdentifiEmailInput = regIdentifiEmailInput?.toEntity(),
        mclRegIdentifiEmailInput = mclRegIdentifiEmailInput?.toEntity(),
        loginAuthMail = loginAuthMail?.toEntity(),
        passforgotMobileAuth = passforgotMobileAuth?.toEntity(),
        passforgotEmailAuth = passforgotEmailAuth?.toEntity(),
        regAuthCardMdc = regAuthCardMdc?.toEntity(),
        loginAuthCardMdc = loginAuthCardMdc?.toEntity())

/**
 * confUser is converted with toBaseMessage, so it is built from a title and description only.
 * Every other slot becomes a NoteMessage, which can also carry links.
 */
fun NoteDataEntity.toNoteData() = NoteData(
        loginAuthCard = loginAuthCard?.toNoteMessage(),
        loginUidPass = loginUidPass?.toNoteMessage(),
        loginForgotUidConfMethod = loginForgotUidConfMethod?.toNoteMessage(),
        loginForgotUidConfMobile = loginForgotUidConfMobile?.toNoteMessage(),
        loginForgotUidConfEmail = loginForgotUidConfEmail?.toNoteMessage(),
        ucsclRegShiftConfirm = ucsclRegShiftConfirm?.toNoteMessage(),
        vistUcsclRegShiftConfirm = vistUcsclRegShiftConfirm?.toNoteMessage(),
        mclRegIdentifyMobileInput = mclRegIdentifyMobileInput?.toNoteMessage(),
        loginAuthMobile = loginAuthMobile?.toNoteMessage(),
        confUser = confUser?.toBaseMessage(),
        regAuthCard = regAuthCard?.toNoteMessage(),
        regIdentifyMobileInput = regIdentifyMobileInput?.toNoteMessage(),
        regIdentifiEmailInput = regIdentifiEmailInput?.toNoteMessage(),
        mclRegIdentifiEmailInput = mclRegIdentifiEmailInput?.toNoteMessage(),
        loginAuthMail = loginAuthMail?.toNoteMessage(),
        passforgotMobileAuth = passforgotMobileAuth?.toNoteMessage(),
        passforgotEmailAuth = passforgotEmailAuth?.toNoteMessage(),
        regAuthCardMdc = regAuthCardMdc?.toNoteMessage(),
        loginAuthCardMdc = loginAuthCardMdc?.toNoteMessage())

/**
 * Same mapping as the entity route, including the toBaseMessage call for confUser, but it reads
 * the DTO directly.
 */
fun NoteDataDTO.toNoteData() = NoteData(
        loginAuthCard = loginAuthCard?.toNoteMessage(),
        loginUidPass = loginUidPass?.toNoteMessage(),
        loginForgotUidConfMethod = loginForgotUidConfMethod?.toNoteMessage(),
        loginForgotUidConfMobile = loginForgotUidConfMobile?.toNoteMessage(),
        loginForgotUidConfEmail = loginForgotUidConfEmail?.toNoteMessage(),
        ucsclRegShiftConfirm = ucsclRegShiftConfirm?.toNoteMessage(),
        vistUcsclRegShiftConfirm = vistUcsclRegShiftConfirm?.toNoteMessage(),
        mclRegIdentifyMobileInput = mclRegIdentifyMobileInput?.toNoteMessage(),
        loginAuthMobile = loginAuthMobile?.toNoteMessage(),
        confUser = confUser?.toBaseMessage(),
        regAuthCard = regAuthCard?.toNoteMessage(),
        regIdentifyMobileInput = regIdentifyMobileInput?.toNoteMessage(),
        regIdentifiEmailInput = regIdentifiEmailInput?.toNoteMessage(),
        mclRegIdentifiEmailInput = mclRegIdentifiEmailInput?.toNoteMessage(),
        loginAuthMail = loginAuthMail?.toNoteMessage(),
        passforgotMobileAuth = passforgotMobileAuth?.toNoteMessage(),
        passforgotEmailAuth = passforgotEmailAuth?.toNoteMessage(),
        regAuthCardMdc = regAuthCardMdc?.toNoteMessage(),
        loginAuthCardMdc = loginAuthCardMdc?.toNoteMessage())

/**
 * Only termData is carried, and a null termData stays null.
 */
fun AgreementsDataDTO.toEntity() = AgreementsDataEntity(termData = termData?.toEntity())

/**
 * Text defaults come from TermDataEntity.toTermData, so any present termData has no null strings.
 */
fun AgreementsDataEntity.toAgreementsData() = AgreementsData(termData = termData?.toTermData())

/**
 * Direct route; TermDataDTO.toTermData applies the same defaults as the entity route.
 */
fun AgreementsDataDTO.toAgreementsData() = AgreementsData(termData = termData?.toTermData())

/**
 * The three scan sections are converted independently, so any of them may be null while the others
 * are set.
 */
fun CamerasDataDTO.toEntity() = CamerasDataEntity(
        cardScanData = cardScanData?.toEntity(),
        cardMdcScanData = cardMdcScanData?.toEntity(),
        cardIntegratedScan = cardIntegratedScan?.toEntity())

/**
 * All three slots share one converter, so cardMdcScanData and cardIntegratedScan have the same
 * CardScanData shape as cardScanData.
 */
fun CamerasDataEntity.toCamerasData() = CamerasData(
        cardScanData = cardScanData?.toCardScanData(),
        cardMdcScanData = cardMdcScanData?.toCardScanData(),
        cardIntegratedScan = cardIntegratedScan?.toCardScanData())

/**
 * Direct route with the same three independent slots.
 */
fun CamerasDataDTO.toCamerasData() = CamerasData(
        cardScanData = cardScanData?.toCardScanData(),
        cardMdcScanData = cardMdcScanData?.toCardScanData(),
        cardIntegratedScan = cardIntegratedScan?.toCardScanData())

/**
 * Text gets its empty-string default here, at storage time, so a stored entity never holds null
 * title, description or description2. A null button list stays null rather than becoming empty.
 */
fun CardScanDataDTO.toEntity() = CardScanDataEntity(
        title = title ?: "",
        description = description ?: "",
        description2 = description2 ?: "",
        button = button?.map { it.toEntity() })

/**
 * Copies text as stored and relies on toEntity having defaulted it. Buttons keep their order; an
 * empty list stays empty and a null list stays null.
 */
fun CardScanDataEntity.toCardScanData() = CardScanData(
        title = title,
        description = description,
        description2 = description2,
        button = button?.map { it.toButtonScanData() })

/**
 * Unlike the storage route, text passes through without a default. A title missing from the
 * payload reaches CardScanData as null here, but as an empty string through toEntity and
 * toCardScanData.
 */
fun CardScanDataDTO.toCardScanData() = CardScanData(
        title = title,
        description = description,
        description2 = description2,
        button = button?.map { it.toButtonScanData() })

/**
 * Stored as received; the empty-string defaults are applied only when the domain object is built.
 */
fun ButtonScanDataDTO.toEntity() = ButtonScanDataEntity(description = description, linkUrl = linkUrl)

/**
 * A null description or linkUrl becomes an empty string.
 */
fun ButtonScanDataEntity.toButtonScanData() = ButtonScanData(
        description = description ?: "",
        linkUrl = linkUrl ?: "")

/**
 * Same defaults as the entity route.
 */
fun ButtonScanDataDTO.toButtonScanData() = ButtonScanData(
        description = description ?: "",
        linkUrl = linkUrl ?: "")

/**
 * The three banner slots are converted independently, and each may be null on its own.
 */
fun BannersDataDTO.toEntity() = BannersDataEntity(
        home = home?.toEntity(),
        cardInfoInvitation = cardInfoInvitation?.toEntity(),
        regCompleteInvitation = regCompleteInvitation?.toEntity())

fun BannersDataEntity.toBannersData() = BannersData(
        home = home?.toBannerData(),
        cardInfoInvitation = cardInfoInvitation?.toBannerData(),
        regCompleteInvitation = regCompleteInvitation?.toBannerData())

fun BannersDataDTO.toBannersData() = BannersData(
        home = home?.toBannerData(),
        cardInfoInvitation = cardInfoInvitation?.toBannerData(),
        regCompleteInvitation = regCompleteInvitation?.toBannerData())

/**
 * title and description default to empty here, at storage time. Images are mapped one by one in
 * their original order, and a null image list stays null.
 */
fun BannerDataDTO.toEntity() = BannerDataEntity(
        title = title ?: "",
        description = description ?: "",
        image = image?.map { it.toEntity() })

/**
 * Copies the stored text, which toEntity has already defaulted.
 */
fun BannerDataEntity.toBannerData() = BannerData(
        title = title,
        description = description,
        image = image?.map { it.toImageData() })

/**
 * Direct route with no default on title or description, so a missing value stays null here, as in
 * CardScanDataDTO.toCardScanData.
 */
fun BannerDataDTO.toBannerData() = BannerData(
        title = title,
        description = description,
        image = image?.map { it.toImageData() })

/**
 * Stored as received; defaults come later, in toImageData.
 */
fun ImageDataDTO.toEntity() = ImageDataEntity(
        path = path,
        linkUrl = linkUrl,
        description = description)

/**
 * All three strings default to empty, so ImageData never holds null text from this route.
 */
fun ImageDataEntity.toImageData() = ImageData(
        path = path ?: "",
        linkUrl = linkUrl ?: "",
        description = description ?: "")

/**
 * Same defaults as the entity route.
 */
fun ImageDataDTO.toImageData() = ImageData(
        path = path ?: "",
        linkUrl = linkUrl ?: "",
        description = description ?: "")

fun TutorialsDataDTO.toEntity() = TutorialsDataEntity(
        tutorial = tutorial?.toEntity(),
        couponTutorial = couponTutorial?.toEntity(),
        chargeTutorial = chargeTutorial?.toEntity())

fun TutorialsDataEntity.toTutorialsData() = TutorialsData(
        tutorial = tutorial?.toTutorialData(),
        couponTutorial = couponTutorial?.toTutorialData(),
        chargeTutorial = chargeTutorial?.toTutorialData())

fun TutorialsDataDTO.toTutorialsData() = TutorialsData(
        tutorial = tutorial?.toTutorialData(),
        couponTutorial = couponTutorial?.toTutorialData(),
        chargeTutorial = chargeTutorial?.toTutorialData())

/**
 * Same storage rule as banners: text defaults to empty, and a null image list stays null.
 */
fun TutorialDataDTO.toEntity() = TutorialDataEntity(
        title = title ?: "",
        description = description ?: "",
        image = image?.map { it.toEntity() })

/**
 * A null image list becomes an empty list, so TutorialData.image is never null from this route,
 * unlike BannerData.image.
 */
fun TutorialDataEntity.toTutorialData() = TutorialData(
        title = title,
        description = description,
        image = image?.map { it.toImageData() } ?: arrayListOf())

/**
 * Same empty-list default as the entity route.
 */
fun TutorialDataDTO.toTutorialData() = TutorialData(
        title = title,
        description = description,
        image = image?.map { it.toImageData() } ?: arrayListOf())

/**
 * Stored as received; defaults are applied in toLinkMessage.
 */
fun LinkMessageDTO.toEntity() = LinkMessageEntity(
        replaceKey = replaceKey,
        caption = caption,
        url = url)

/**
 * title and description are stored as received, and each link is converted in order.
 */
fun NoteMessageDTO.toEntity() = NoteMessageEntity(
        title = title,
        description = description,
        links = links?.map { it.toEntity() })

/**
 * title and description default to empty, while a null links list stays null.
 */
fun NoteMessageEntity.toNoteMessage() = NoteMessage(
        title = title ?: "",
        description = description ?: "",
        links = links?.map { it.toLinkMessage() })

fun NoteMessageDTO.toNoteMessage() = NoteMessage(
        title = title ?: "",
        description = description ?: "",
        links = links?.map { it.toLinkMessage() })

/**
 * Defaults are applied at storage, so the entity never holds null text.
 */
fun MessageDataDTO.toEntity() = MessageDataEntity(title = title ?: "", description = description ?: "")

/**
 * Copies the stored values, which toEntity has already defaulted.
 */
fun MessageDataEntity.toBaseMessage() = MessageData(title = title, description = description)

/**
 * Passes title and description through without a default.
 */
fun MessageDataDTO.toBaseMessage() = MessageData(title = title, description = description)

/**
 * Each of the three strings defaults to empty.
 */
fun LinkMessageEntity.toLinkMessage() = LinkMessage(
        replaceKey = replaceKey ?: "",
        caption = caption ?: "",
        url = url ?: "")

fun LinkMessageDTO.toLinkMessage() = LinkMessage(
        replaceKey = replaceKey ?: "",
        caption = caption ?: "",
        url = url ?: "")

/**
 * Both fields go through the same RegGenderDTO converter, so they share one stored shape.
 */
fun FieldDTO.toEntity() = FieldEntity(
        regGender = regGender?.toEntity(),
        mclRegPerInfo = mclRegPerInfo?.toEntity())

/**
 * Both fields use toRegGender, so each gets an empty info list when the DTO has none.
 */
fun FieldDTO.toFields() = Fields(
        regGender = regGender?.toRegGender(),
        mclRegPerInfo = mclRegPerInfo?.toRegGender())

/**
 * The entity route uses toGender for both fields.
 */
fun FieldEntity.toField() = Fields(
        regGender = regGender?.toGender(),
        mclRegPerInfo = mclRegPerInfo?.toGender())

/**
 * A null invitation list becomes an empty list, so RegGender.info is never null from here.
 */
fun RegGenderDTO.toRegGender() = RegGender(info = invitationInfo?.map { it.toInvitationInfo() }
        ?: arrayListOf())

/**
 * invitationInfo is read without a safe call. This works because RegGenderDTO.toEntity always
 * stores a list, empty when the payload had none.
 */
fun RegGenderEntity.toGender() = RegGender(info = invitationInfo.map { it.toInvitationInfo() })

/**
 * An empty list is stored in place of null, which toGender depends on.
 */
fun RegGenderDTO.toEntity() = RegGenderEntity(invitationInfo = invitationInfo?.map { it.toEntity() } ?: arrayListOf())

/**
 * All three strings default to empty.
 */
fun InvitationInfoDTO.toInvitationInfo() = InvitationInfo(
        title = title ?: "",
        description = description ?: "",
        placeholder = placeholder ?: "")

/**
 * Defaults are applied at storage, so the entity never holds null text.
 */
fun InvitationInfoDTO.toEntity() = InvitationInfoEntity(
        title = title ?: "",
        description = description ?: "",
        placeholder = placeholder ?: "")

/**
 * Copies the stored strings and relies on the defaults from toEntity.
 */
fun InvitationInfoEntity.toInvitationInfo() = InvitationInfo(
        title = title,
        description = description,
        placeholder = placeholder)

/**
 * The dialog data nests four levels: dialog, data, code, GPS. Each level is converted only when
 * present, so a null at any level leaves every deeper level absent.
 */
fun DialogDTO.toEntity() = DialogEntity(
        dialogDataEntity = dialogDataDTO?.toEntity())

/**
 * Walks the same chain through the entity-side toData functions.
 */
fun DialogEntity.toData() = DialogMessage(dialogData = dialogDataEntity?.toData())

/**
 * Direct route over the same chain.
 */
fun DialogDTO.toData() = DialogMessage(dialogData = dialogDataDTO?.toData())

/**
 * Next level of the chain; a null dialogCodeDTO stays null.
 */
fun DialogDataDTO.toEntity() = DialogDataEntity(
        dialogCodeEntity = dialogCodeDTO?.toEntity())

fun DialogDataEntity.toData() = DialogData(dialogCode = dialogCodeEntity?.toData())

fun DialogDataDTO.toData() = DialogData(dialogCode = dialogCodeDTO?.toData())

/**
 * Last nesting step before the GPS content.
 */
fun DialogCodeDTO.toEntity() = DialogCodeEntity(
        dialogGPSEntity = dialogGPSDTO?.toEntity())

fun DialogCodeEntity.toData() = DialogCode(dialogGPS = dialogGPSEntity?.toData())

fun DialogCodeDTO.toData() = DialogCode(dialogGPS = dialogGPSDTO?.toData())

/**
 * Flattens the four-level chain. It always returns a DialogGPS, even when a level is null, and
 * then title and description are null. For example, a DialogDTO with a null dialogDataDTO gives
 * DialogGPS(title = null, description = null). image is not passed, so DialogGPS's own default for
 * it applies.
 */
fun DialogDTO.toDialogGPS(): DialogGPS =
        DialogGPS(
                title = dialogDataDTO?.dialogCodeDTO?.dialogGPSDTO?.title,
                description = dialogDataDTO?.dialogCodeDTO?.dialogGPSDTO?.description)

/**
 * title and description are stored as received with no default, and images are mapped in order.
 */
fun DialogGPSDTO.toEntity() = DialogGPSEntity(
        title = title,
        description = description,
        image = image?.map { it.toEntity() })

/**
 * Copies text without defaults, so a null title stays null.
 */
fun DialogGPSEntity.toData() = DialogGPS(
        title = title,
        description = description,
        image = image?.map { it.toData() })

/**
 * Direct route with the same pass-through of nulls.
 */
fun DialogGPSDTO.toData() = DialogGPS(
        title = title,
        description = description,
        image = image?.map { it.toData() })

/**
 * Only path and linkUrl are carried, and nulls are kept.
 */
fun ImageGPSDTO.toEntity() = ImageGPSEntity(path = path, linkUrl = linkUrl)

/**
 * Unlike ImageData, no empty-string default is applied here.
 */
fun ImageGPSDTO.toData() = ImageGPS(path = path, linkUrl = linkUrl)

/**
 * Copies the stored values unchanged.
 */
fun ImageGPSEntity.toData() = ImageGPS(path = path, linkUrl = linkUrl)
