/*
 * Declares one call with no arguments that fetches receipt information, returning a michaelbull
 * Result rather than Result2.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.domain.model.AppError
import model.ElReceiptInformation
import com.github.michaelbull.result.Result

interface ElReceiptDataSource {
    /**
     * Failures are narrowed to AppError.ApiException.
     */
    suspend fun getElReceiptInformation(): Result< ElReceiptInformation, AppError.ApiException >
}
