/*
 * Maps e-gift DTOs to domain objects field by field. toEGift hands its nested note and error
 * blocks to toEGiftNoteData and toEGiftError, while the integration data is converted separately
 * by its own mapper.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.EGiftDTO
import me.prilarel.data.remote.bean.EGiftErrorDTO
import me.prilarel.data.remote.bean.EGiftIntegrationDataDTO
import me.prilarel.data.remote.bean.EGiftNoteDataDTO
import me.prilarel.domain.pojo.EGift
import me.prilarel.domain.pojo.EGiftError
import me.prilarel.domain.pojo.EGiftIntegrationData
import me.prilarel.domain.pojo.EGiftNoteData

/**
 * A missing notes or error block stays null rather than becoming an empty object.
 */
fun EGiftDTO.toEGift(): EGift {
    return EGift(
        memberStatus = this.memberStatus,
        title = this.title,
        description = this.description,
        eGiftNotes = this.eGiftNotes?.toEGiftNoteData(),
        eGiftErrorNotes = this.eGiftErrorNotes?.toEGiftError()
    )
}

/**
 * Values pass through unchanged, including the card number and the cancel URL.
 */
fun EGiftNoteDataDTO.toEGiftNoteData(): EGiftNoteData {
    return EGiftNoteData(
        explanation = this.explanation,
        majicaTitle = this.majicaTitle,
        remainTitle = this.remainTitle,
        giftMoney = this.giftMoney,
        cancelUrl = this.cancelUrl,
        majicaCardno = this.majicaCardno
    )
}

fun EGiftErrorDTO.toEGiftError(): EGiftError {
    return EGiftError(
        explanation = this.explanation,
        linkTitle = this.linkTitle,
        linkUrl = this.linkUrl
    )
}

/**
 * Called on its own; toEGift does not use it.
 */
fun EGiftIntegrationDataDTO.toEGiftIntegrationData(): EGiftIntegrationData {
    return EGiftIntegrationData(
        successPushText = this.successPushText,
        integratedMoney = this.integratedMoney
    )
}
