/*
 * Converts the two eGift responses into domain models field by field; the nested note and error
 * parts are rebuilt as EGiftNoteData and EGiftError only when the response includes them.
 */
package app.mapper2

import com.torronor.majica.dataremote2.response.gift.EGiftIntegrationResponse
import com.torronor.majica.dataremote2.response.gift.EGiftResponse
import com.torronor.majica.domain2.model.gift.EGift
import com.torronor.majica.domain2.model.gift.EGiftError
import com.torronor.majica.domain2.model.gift.EGiftIntegration
import com.torronor.majica.domain2.model.gift.EGiftNoteData

/** Maps the eGift answers (egift/confirm and egift/integration). */
object EGiftMapper {
    /**
     * A missing eGiftNotes or eGiftErrorNotes gives null in the EGift, so both, either or neither
     * may be set.
     */
    fun toEGift(response: EGiftResponse): EGift =
        EGift(
            memberStatus = response.memberStatus,
            title = response.title,
            description = response.description,
            eGiftNotes = response.eGiftNotes?.let {
                EGiftNoteData(
                    explanation = it.explanation,
                    majicaTitle = it.majicaTitle,
                    remainTitle = it.remainTitle,
                    giftMoney = it.giftMoney,
                    cancelUrl = it.cancelUrl,
                    majicaCardno = it.majicaCardno,
                )
            },
            eGiftErrorNotes = response.eGiftErrorNotes?.let {
                // Only the explanation, link title and link URL are kept.
                EGiftError(explanation = it.explanation, linkTitle = it.linkTitle, linkUrl = it.linkUrl)
            },
        )

    /**
     * Copies the push text and the integrated amount unchanged.
     */
    fun toEGiftIntegration(response: EGiftIntegrationResponse): EGiftIntegration =
        EGiftIntegration(successPushText = response.successPushText, integratedMoney = response.integratedMoney)
}
