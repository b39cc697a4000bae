/*
 * Maps the registration response tree into domain objects, one function per block type.
 * toResultRegister is the entry point: it copies scalar fields and hands each nested DTO to the
 * matching converter, which converts its own children the same way. Absent blocks and lists stay
 * null, while some text fields fall back to an empty string.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.BottomBlockDTO
import me.prilarel.data.remote.bean.CardMajicaDTO
import me.prilarel.data.remote.bean.DecorateDTO
import me.prilarel.data.remote.bean.LinkBlockDTO
import me.prilarel.data.remote.bean.MajicaDTO
import me.prilarel.data.remote.bean.MiddleBlockDTO
import me.prilarel.data.remote.bean.ResultRegisterDTO
import me.prilarel.data.remote.bean.TopBlockDTO
import me.prilarel.data.remote.bean.UnavailableDTO
import me.prilarel.data.remote.bean.UnavailableScreenButtonDTO
import me.prilarel.data.remote.bean.UnavailableScreenDTO
import me.prilarel.domain.pojo.BottomBlock
import me.prilarel.domain.pojo.CardMajica
import me.prilarel.domain.pojo.Decorate
import me.prilarel.domain.pojo.LinkBlock
import me.prilarel.domain.pojo.Majica
import me.prilarel.domain.pojo.MiddleBlock
import me.prilarel.domain.pojo.ResultRegister
import me.prilarel.domain.pojo.TopBlock
import me.prilarel.domain.pojo.Unavailable
import me.prilarel.domain.pojo.UnavailableScreen
import me.prilarel.domain.pojo.UnavailableScreenButton

/**
 * Every nested value is reached through ?., so a missing block gives null rather than an empty
 * block; unavailable is mapped entry by entry, keeping the list order.
 */
fun ResultRegisterDTO.toResultRegister() = ResultRegister(
    campaignPoint = this.campaignPoint,
    uid = this.uid,
    note = this.note?.toNote(),
    unavailable = this.unavailable?.map { it.toUnavailable() },
    majica = this.majica?.toMajica(),
    topBlock = this.topBlock?.toTopBlock(),
    middleBlock = this.middleBlock?.toMiddleBlock(),
    bottomBlock = this.bottomBlock?.toBottomBlock(),
    appsFlyer = this.appsFlyer?.toPojo()
)

/**
 * description passes through unchanged, null included, unlike the text fields of MiddleBlock and
 * TopBlock.
 */
fun BottomBlockDTO.toBottomBlock() = BottomBlock(
    description = this.description,
    decorate = this.decorate?.toDecorate(),
    link = this.link?.toLinkBlock()
)

/**
 * A null description becomes an empty string, so MiddleBlock never receives null from here.
 */
fun MiddleBlockDTO.toMiddleBlock() = MiddleBlock(
    description = this.description ?: ""
)

/**
 * functionId and behavior are copied unchanged; screen stays null when absent.
 */
fun UnavailableDTO.toUnavailable() = Unavailable(
    functionId = this.functionId,
    behavior = this.behavior,
    screen = this.screen?.toUnavailableScreen()
)

/**
 * A null buttons list stays null, while an empty list maps to an empty list.
 */
fun UnavailableScreenDTO.toUnavailableScreen() = UnavailableScreen(
    id = this.id,
    title = this.title,
    description = this.description,
    buttons = this.buttons?.map { it.toUnavailableScreenButton() }
)

fun DecorateDTO.toDecorate() = Decorate(
    description = this.description,
    color = this.color,
    size = this.size
)

/**
 * A majica without a card yields a Majica whose card is null.
 */
fun MajicaDTO.toMajica() = Majica(card = this.card?.toCardMajica())

/**
 * Null image URLs become empty strings; currentDateTime is passed through unchanged.
 */
fun CardMajicaDTO.toCardMajica() = CardMajica(
    currentDateTime = this.currentDateTime,
    imageUrl = this.imageUrl ?: "",
    image2xUrl = this.image2xUrl ?: ""
)

fun LinkBlockDTO.toLinkBlock() = LinkBlock(
    caption = this.caption,
    url = this.url
)

/**
 * Each button keeps its id, description and url as received.
 */
fun UnavailableScreenButtonDTO.toUnavailableScreenButton() = UnavailableScreenButton(
    id = this.id,
    description = this.description,
    url = this.url
)

/**
 * All three text fields default to an empty string when null, so TopBlock never holds null text
 * from this path.
 */
fun TopBlockDTO.toTopBlock() = TopBlock(
    description = this.description ?: "",
    replaceKey = this.replaceKey ?: "",
    caption = this.caption ?: ""
)
