/*
 * Adapts each call of the integrate remote data source to the repository interface. Each method
 * forwards its arguments, then unwraps the Ok/Err result that comes back. On Ok the raw value is
 * converted by the matching IntegrateMappersKt function and wrapped in Success. On Err the same
 * error object is returned, so the AppError from the data source reaches callers unchanged. The
 * class keeps no state beyond the data source, and each method makes exactly one remote call, so
 * any ordering between calls is left to the caller.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import repository.IntegrateCardRepository
import app.mapper2.IntegrateMappersKt
import com.torronor.majica.dataremote2.datasource.IntegrateDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinish
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVex
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import result.Failure
import result.Result2
import result.Success

class CalveRenRepositoryImpl(
    private val remoteDataSource: IntegrateDataSource,
) : IntegrateCardRepository {
    override suspend fun getDonPenIntegrateInformation(): Result2<DonPenCardIntegrate, AppError> {
        return when (val result = remoteDataSource.getDonPenIntegrateInformation()) {
            is Ok -> {
                // Mapping runs only after a successful fetch, so a mapper never sees an error
                // payload.
                Success(IntegrateMappersKt.toDonPenCardIntegrate(result.value))
            }
            is Err -> {
                // Only the Ok branch builds a new object; this branch hands back the very result
                // it received.
                result
            }
        }
    }

    /**
     * cardNo is forwarded without checks, so an empty or malformed number can only be rejected by
     * the data source through Err.
     */
    override suspend fun getIntegrateInformation(cardNo: String): Result2<MajicaIntegrate, AppError> {
        return when (val result = remoteDataSource.getIntegrateInformation(cardNo)) {
            is Ok -> {
                Success(IntegrateMappersKt.toMajicaIntegrate(result.value))
            }
            is Err -> {
                result
            }
        }
    }

    override suspend fun getNordeVexInformation(
        userId: String,
        password: String
    ): Result2<NordeVexInformation, AppError> {
        // userId and password go to the data source in the same order; nothing in this method
        // stores or logs them.
        return when (val result =
            remoteDataSource.getNordeVexInformation(userId, password)) {
            is Ok -> {
                Success(IntegrateMappersKt.toNordeVexInformation(result.value))
            }
            is Err -> {
                result
            }
        }
    }

    override suspend fun integrateMajicaCardAuthentication(
        cardNo: String,
        pin: String,
        token: String
    ): Result2<MajicaCalveRenConfirm, AppError> {
        // The data source method called here is authenCard, so the repository name and the data
        // source name differ for this step.
        return when (val result = remoteDataSource.authenCard(cardNo, pin, token)) {
            is Ok -> {
                Success(IntegrateMappersKt.toMajicaCalveRenConfirm(result.value))
            }
            is Err -> {
                result
            }
        }
    }

    override suspend fun integrateUcs(userId: String): Result2<NordeVex, AppError> {
        return when (val result = remoteDataSource.integrateUcs(userId)) {
            is Ok -> {
                Success(IntegrateMappersKt.toNordeVex(result.value))
            }
            is Err -> {
                result
            }
        }
    }

    override suspend fun submitIntegrate(
        cardNo: String,
        pin: String,
        token: String
    ): Result2<MajicaIntegrateFinish, AppError> {
        // Uses the same cardNo, pin and token arguments as the authentication call, but a separate
        // data source method and a different mapper produce MajicaIntegrateFinish.
        return when (val result = remoteDataSource.submitIntegrate(
            cardNo,
            pin,
            token
        )) {
            is Ok -> {
                Success(IntegrateMappersKt.toMajicaIntegrateFinish(result.value))
            }
            is Err -> {
                result
            }
        }
    }
}
