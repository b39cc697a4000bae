package com.torronor.majica.data2.repository

import com.torronor.majica.dataremote2.datasource.DirectMailDataSource
import com.torronor.majica.domain.model.AppError
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.DirectMailSettingRepository
import result.Result2

/**
 * Implementation of [DirectMailSettingRepository] that communicates with a remote
 * data source to update a user's direct mail (DM) settings.
 *
 * This repository delegates the actual API call to [DirectMailDataSource].
 *
 * @property changeDirectMailDataSource Data source responsible for performing the DM settings update request.
 */
internal data class SettingChangeDirectMailRepositoryImpl(
    private val changeDirectMailDataSource: DirectMailDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : DirectMailSettingRepository {
    /**
     * The flag is forwarded directly and the data source's result is returned unchanged. Because
     * this is a data class, equality compares the two injected dependencies.
     */
    override suspend fun changeDirectMailSetting(enabled: Boolean): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            changeDirectMailDataSource.changeDirectMailConfig(enabled)
        }
}
