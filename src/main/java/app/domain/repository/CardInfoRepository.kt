/*
 * Both suspend calls take the same eGiftId. One reads the eGift as an EGift, the other integrates
 * it as an EGiftIntegration, and failures come back as AppError.
 */
package app.domain.repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.gift.EGift
import com.torronor.majica.domain2.model.gift.EGiftIntegration
import result.Result2

/** eGift confirmation and integration into the card. */
interface CardInfoRepository {
    suspend fun getEGiftConfirm(eGiftId: String): Result2<EGift, AppError>

    suspend fun integrateEGift(eGiftId: String): Result2<EGiftIntegration, AppError>
}
