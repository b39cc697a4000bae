/*
 * Sends an agreement update to the remote API through ApiService and adapts the reply for
 * AgreementDataSource callers, with errors converted by the injected errorMapper.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.request.AgreementUpdateBody
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class ChangePolicyDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : AgreementDataSource {
    override suspend fun agreementUpdate(body: AgreementUpdateBody): Result2<Any, AppError.ApiException> {
        // An Ok reply is returned unchanged; only the Err branch does work, passing its error to
        // errorMapper and wrapping the result in Failure.
        return when (val res = apiService.agreementUpdate(body)) {
            is Ok -> res
            is Err -> Failure(errorMapper.invoke(res.error))
        }
    }
}
