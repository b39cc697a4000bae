/*
 * Turns the SNS connection response into domain objects. Only toSnsDataContent is public: it
 * converts the model block and the per-account info list. The private helpers each convert one
 * sub-block of the model, and a missing sub-block stays null.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.SnsBannerDTO
import me.prilarel.data.remote.bean.SnsButtonDTO
import me.prilarel.data.remote.bean.SnsDataContentDTO
import me.prilarel.data.remote.bean.SnsHelpDTO
import me.prilarel.data.remote.bean.SnsInfoDTO
import me.prilarel.data.remote.bean.SnsInstagramDTO
import me.prilarel.data.remote.bean.SnsModelDTO
import me.prilarel.data.remote.bean.SnsNoteDTO
import me.prilarel.data.remote.bean.SnsTwitterDTO
import me.prilarel.domain.pojo.SnsBanner
import me.prilarel.domain.pojo.SnsButton
import me.prilarel.domain.pojo.SnsDataContent
import me.prilarel.domain.pojo.SnsHelp
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.domain.pojo.SnsInstagram
import me.prilarel.domain.pojo.SnsModel
import me.prilarel.domain.pojo.SnsNote
import me.prilarel.domain.pojo.SnsTwitter

/**
 * A null snsInfo list stays null; otherwise each entry is converted in order.
 */
fun SnsDataContentDTO.toSnsDataContent() = SnsDataContent(
    snsModel = this.snsModel?.toSnsModel(),
    snsInfo = this.snsInfo?.map { it.toSnsInfo() }
)

/**
 * Title and content are copied as is; each of the six sub-blocks is converted only when present.
 */
private fun SnsModelDTO.toSnsModel() = SnsModel(
    title = this.title,
    content = this.content,
    banner = this.banner?.toSnsBanner(),
    twitter = this.twitter?.toSnsTwitter(),
    instagram = this.instagram?.toSnsInstagram(),
    help = this.help?.toSnsHelp(),
    note = this.note?.toSnsNote(),
    button = this.button?.toSnsButton()
)

/**
 * The nine arguments are positional and must follow the SnsInfo constructor's parameter order; the
 * compiler catches a swap only when the two types differ.
 */
private fun SnsInfoDTO.toSnsInfo() = SnsInfo(
    this.snsId,
    this.userId,
    this.status,
    this.authToken,
    this.authTokenExpired,
    this.authTokenSecret,
    this.userName,
    this.noProcess,
    this.actionNumber
)

/**
 * All six banner fields, including analyticsTag, are copied without change.
 */
private fun SnsBannerDTO.toSnsBanner() = SnsBanner(
    displayFlg = this.displayFlg,
    type = this.type,
    url = this.url,
    message = this.message,
    thumbnailUrl = this.thumbnailUrl,
    analyticsTag = this.analyticsTag
)

/**
 * Twitter and Instagram blocks carry the same three fields: caption, placeholder and accountName.
 */
private fun SnsTwitterDTO.toSnsTwitter() = SnsTwitter(
    caption = this.caption,
    placeholder = this.placeholder,
    accountName = this.accountName
)

private fun SnsHelpDTO.toSnsHelp() = SnsHelp(
    caption = this.caption,
    url = this.url
)

private fun SnsInstagramDTO.toSnsInstagram() = SnsInstagram(
    caption = this.caption,
    placeholder = this.placeholder,
    accountName = this.accountName
)

private fun SnsNoteDTO.toSnsNote() = SnsNote(
    title = this.title,
    content = this.content
)

/**
 * Only captionOk is carried into the domain button.
 */
private fun SnsButtonDTO.toSnsButton() = SnsButton(
    captionOk = this.captionOk
)
