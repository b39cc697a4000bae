/*
 * Fetches the home information from the remote source, maps it to the domain model and, when that
 * succeeds, either pushes it into the synchronizer's update channel or reports a non-registered
 * account, then writes the profile hash id to the local store. The fetch and the local write run
 * inside one `binding` block, so an error from either ends the call with that error and skips the
 * later steps. The offline home info methods delegate to the synchronizer, and the suspending ones
 * switch to the default dispatcher.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.datalocal.model.HashIdLocal
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler
import com.torronor.majica.dataremote.datasource.HomeRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.domain.model.OfflineHomeInfo
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.map
import app.local.store.HashIdStore
import app.dispatch.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.mapper.toHomeInformation
import repository.CardRepository

class HomeRepositoryImpl @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    private val hashIdLocalDataSource: HashIdStore,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val homeInfoSynchronizer: HomeInfoSynchronizer,
    private val suspendedAccountErrorHandler: SuspendedAccountErrorHandler
) : CardRepository {

    override suspend fun getHomeInformation(): Result<HomeInformation, AppError> =
        withContext(appCoroutineDispatchers.getDefault()) {
            // Each `bind()` below unwraps an `Ok` or leaves the block at once with the `Err`,
            // which becomes this method's result.
            binding {
                val networkResponse =
                    remoteDataSource.getHomeInformation()
                        .map { it.toHomeInformation() }
                        .bind()
                // Only the exact status "Registered" feeds the synchronizer, and `getOrThrow`
                // throws if the channel rejects the send rather than returning an `Err`. Other
                // statuses still go on to store the hash and return the information.
                networkResponse.let { homeInformation ->
                    when (homeInformation.status) {
                        "Registered" -> homeInfoSynchronizer.updateChannel.trySend(homeInformation).getOrThrow()
                        else -> suspendedAccountErrorHandler.notRegistered()
                    }
                    // The lambda yields null when the profile or its hash id is missing, and
                    // otherwise yields a newly built record holding the hash id.
                    hashIdLocalDataSource.update {
                        val hash = homeInformation.profile?.hashId
                        if (hash == null) {
                            null
                        } else {
                            HashIdLocal.newBuilder().setHashId(hash).build()
                        }
                    }.bind()
                    // This value becomes the `Ok` result of the whole `binding` block.
                    homeInformation
                }
            }
        }

    /**
     * `flowOn` moves the synchronizer's upstream work onto the default dispatcher and leaves
     * collectors on their own context.
     */
    override fun observeOfflineHomeInfo(): Flow<Result<OfflineHomeInfo?, AppError.LocalStorageException>> =
        homeInfoSynchronizer.observeOfflineHomeInfo().flowOn(appCoroutineDispatchers.getDefault())

    /**
     * The offline home info stored now, read once.
     */
    override suspend fun getOfflineHomeInfo(): Result<OfflineHomeInfo?, AppError.LocalStorageException> =
        observeOfflineHomeInfo().first()

    override suspend fun clearOfflineHomeInfo(): Result<Unit, AppError.LocalStorageException> {
        return withContext(appCoroutineDispatchers.getDefault()) {
            // The empty `map` turns any success value into `Unit`, while errors pass through
            // unchanged.
            homeInfoSynchronizer.clearOfflineHomeInfo()
                .map { }
        }
    }
}
