/*
 * Six suspending calls, each answering with a Result2 whose failure is an AppError, for linking
 * other cards to the account. The majica calls all start from a card number.
 * integrateMajicaCardAuthentication and submitIntegrate take the same three inputs: card number,
 * PIN and token. The UCS calls take a user id, and only the information read also takes a
 * password.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinish
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVex
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import result.Result2

/** Card integration: majica, DonPen and UCS cards. */
interface IntegrateCardRepository {
    suspend fun getDonPenIntegrateInformation(): Result2<DonPenCardIntegrate, AppError>

    suspend fun getIntegrateInformation(cardNo: String): Result2<MajicaIntegrate, AppError>

    suspend fun getNordeVexInformation(userId: String, password: String): Result2<NordeVexInformation, AppError>

    suspend fun integrateMajicaCardAuthentication(cardNo: String, pin: String, token: String): Result2<MajicaCalveRenConfirm, AppError>

    suspend fun integrateUcs(userId: String): Result2<NordeVex, AppError>

    suspend fun submitIntegrate(cardNo: String, pin: String, token: String): Result2<MajicaIntegrateFinish, AppError>
}
