/*
 * Fetches the web receipt and converts it with toWebReceipt, running both the fetch and the
 * mapping on the dispatcher that getDefault() returns. Errors pass through as the same Err, typed
 * here as AppError.ApiException.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import app.dispatch.DispatcherProvider
import repository.ElReceiptRepository
import mapper.toWebReceipt
import com.torronor.majica.dataremote2.datasource.ElReceiptDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.receipt.WebReceipt
import result.Result2
import result.Success
import kotlinx.coroutines.withContext

class ElReceiptRepositoryImpl(
    private val remoteDataSource: ElReceiptDataSource,
    private val coroutineDispatchers: DispatcherProvider,
) : ElReceiptRepository {
    override suspend fun getElReceiptInformation(): Result2<WebReceipt, AppError.ApiException> {
        // withContext suspends the caller until the block ends and returns the when expression's
        // value directly.
        return withContext(coroutineDispatchers.getDefault()) {
            when(val result = remoteDataSource.getElReceiptInformation()) {
                is Ok -> Success(result.value.toWebReceipt())
                is Err -> result
            }
        }
    }
}
