package com.torronor.majica.data2.repository

import com.torronor.majica.dataremote2.datasource.AccountStatusDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.account.SuspendStatus
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import mapper.toSuspendStatus
import app.domain.repository.MembersRepository
import result.Result2

/**
 * Implements MembersRepository but covers only the account suspend status.
 */
internal class SuspendAccountRepositoryImpl(
    private val dataSource: AccountStatusDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MembersRepository {
    /**
     * A failure is returned unchanged, and only a success is mapped to SuspendStatus.
     */
    override suspend fun getSuspendAccountStatus(): Result2<SuspendStatus, AppError> =
        withContext(appCoroutineDispatchers.default) {
            when (val result = dataSource.getAccountSuspendStatus()) {
                is Result2.Success -> Result2.Success(value = result.value.toSuspendStatus())
                is Result2.Failure -> result
            }
        }

    override suspend fun updateSuspendAccountStatus(status: String): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // The status string is forwarded as given with no validation.
            dataSource.updateAccountStatus(status = status)
        }
}
