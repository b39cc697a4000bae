/*
 * Two suspending calls, each answering with a Result2 whose failure is an AppError: one charges an
 * amount, one reads the charge information.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import result.Result2

/** Money charge and the charge information. */
interface ChargeRepository {
    suspend fun charge(token: String, amount: String, descriptor: String): Result2<Charge, AppError>

    suspend fun getChargeInfo(): Result2<MoneyChargeInformation, AppError>
}
