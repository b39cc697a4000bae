/*
 * Adapts ApiService card-integration calls to the IntegrateDataSource contract. Each method builds
 * a request body from its arguments, awaits the suspend API call and branches on the returned Ok
 * or Err. An Ok is handed back unchanged. An Err has its error converted by the shared errorMapper
 * and wrapped in Failure, so callers receive an AppError instead of the raw API error. The class
 * holds no state beyond the two injected collaborators, and no method calls another, so it imposes
 * no call order of its own.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import result.Success
import com.torronor.majica.dataremote2.request.integrate.card.donpen.DonPenIntegrateInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.IntegrateInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.IntegrateMajicaCardAuthenBody
import com.torronor.majica.dataremote2.request.integrate.card.majica.SubmitIntegrateBody
import com.torronor.majica.dataremote2.request.integrate.card.ucs.GetNordeVexInformationBody
import com.torronor.majica.dataremote2.request.integrate.card.ucs.IntegrateUcsBody
import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError

class CalveRenDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : IntegrateDataSource {

    override suspend fun authenCard(
        cardNumber: String,
        birthDate: String,
        pin: String
    ): Result2<MajicaCalveRenConfirmResponse, AppError> {
        // cardNumber, birthDate and pin go into the body in that positional order; submitIntegrate
        // sends the same three values in a different body type, so the two must be kept in step if
        // fields change.
        return when (val result = apiService.integrateMajicaCardAuthentication(
            IntegrateMajicaCardAuthenBody(cardNumber, birthDate, pin)
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    // Don Pen Card Integration
    override suspend fun getDonPenIntegrateInformation(): Result2<DonPenCardIntegrateResponse, AppError> {
        // The body is constructed with no arguments, so this request carries no input from the
        // caller, and the result depends only on what the API returns.
        return when (val result = apiService.getDonPenIntegrateInformation(DonPenIntegrateInformationBody())) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    // Majica Card Integration
    override suspend fun getIntegrateInformation(integrateNo: String): Result2<MajicaIntegrateResponse, AppError> {
        // integrateNo is the only value sent; it is passed through as given, with no check here
        // for an empty string.
        return when (val result = apiService.getIntegrateInformation(IntegrateInformationBody(integrateNo))) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    // UCS Integration
    override suspend fun getNordeVexInformation(ucsNo: String, ucsType: String): Result2<NordeVexInformationResponse, AppError> {
        // Both ucsNo and ucsType are placed in the body positionally, so swapping the arguments
        // would send each value in the other field.
        return when (val result = apiService.getNordeVexInformation(
            GetNordeVexInformationBody(ucsNo, ucsType)
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    override suspend fun integrateUcs(ucsNo: String): Result2<NordeVexResponse, AppError> {
        // Only ucsNo is sent here, unlike getNordeVexInformation, which also needs a type.
        return when (val result = apiService.integrateUcs(IntegrateUcsBody(ucsNo))) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    override suspend fun submitIntegrate(cardNumber: String, birthDate: String, pin: String): Result2<MajicaIntegrateFinishResponse, AppError> {
        // The same three values as authenCard are sent, but in a SubmitIntegrateBody to a
        // different endpoint, and the success type differs accordingly.
        return when (val result = apiService.submitIntegrate(
            SubmitIntegrateBody(cardNumber, birthDate, pin)
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }
}
