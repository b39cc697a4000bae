/*
 * Declares the card integration calls: looking up and integrating a UCS number, authenticating and
 * submitting a majica card, and fetching integration information. Every method fails with a
 * general AppError rather than only an ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface IntegrateDataSource {
    suspend fun integrateUcs(ucsNo: String): Result2<NordeVexResponse, AppError>

    /**
     * Needs a ucsType String in addition to the number that integrateUcs takes alone.
     */
    suspend fun getNordeVexInformation(ucsNo: String, ucsType: String): Result2<NordeVexInformationResponse, AppError>

    /**
     * authenCard and submitIntegrate take the same three Strings in the same order; the first
     * returns a confirm response and the second a finish response.
     */
    suspend fun authenCard(cardNumber: String, birthDate: String, pin: String): Result2<MajicaCalveRenConfirmResponse, AppError>

    suspend fun submitIntegrate(cardNumber: String, birthDate: String, pin: String): Result2<MajicaIntegrateFinishResponse, AppError>

    /**
     * Takes no argument, unlike getIntegrateInformation, which needs an integrateNo.
     */
    suspend fun getDonPenIntegrateInformation(): Result2<DonPenCardIntegrateResponse, AppError>

    suspend fun getIntegrateInformation(integrateNo: String): Result2<MajicaIntegrateResponse, AppError>
}
