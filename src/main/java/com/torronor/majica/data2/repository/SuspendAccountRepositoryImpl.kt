/*
 * Reads and updates the account's suspension status through AccountStatusDataSource, running both
 * calls on the default dispatcher; only the read maps its success value into the domain
 * SuspendStatus.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.AccountStatusDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.account.SuspendStatus
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import mapper.toSuspendStatus
import app.domain.repository.MembersRepository
import result.Result2
import result.Success

internal class SuspendAccountRepositoryImpl(
    private val dataSource: AccountStatusDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MembersRepository {
    override suspend fun getSuspendAccountStatus(): Result2<SuspendStatus, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // An Err is returned as it stands, so error values reach callers without mapping.
            when (val result = dataSource.getAccountSuspendStatus()) {
                is Ok -> Success(value = result.value.toSuspendStatus())
                is Err -> result
            }
        }

    override suspend fun updateSuspendAccountStatus(status: String): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // The status string is passed on without checks, and the data source's result is
            // returned untouched.
            dataSource.updateAccountStatus(status = status)
        }
}
