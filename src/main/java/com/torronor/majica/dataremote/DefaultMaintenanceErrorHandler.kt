/*
 * Turns server maintenance errors into observable maintenance events. Callers post errors through
 * handle into a buffered channel, and errorEventFlow drains it, resolves each error with
 * getMaintenanceErrorEvent and shares the results from the app scope. An error is resolved from
 * its own link when it has one, otherwise from fetched pass information.
 */
package com.torronor.majica.dataremote

import app.dispatch.DispatcherSource
import app.mapper.ThrowableMapper
import app.mapper.toMajica1
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSource
import com.torronor.majica.dataremote.mapper.toCard
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.MaintenanceErrorEvent
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import logging.Logger

class DefaultMaintenanceErrorHandler(
    appCoroutineScope: DispatcherSource,
    private val passInformationRemoteDataSource: Provider<PassInformationRemoteDataSource>,
    private val remoteErrorMapper: Provider<ThrowableMapper>
) : MaintenanceErrorHandler {

    companion object {
        private const val LOG_TAG = "DefaultMaintenanceErrorHandler"
    }

    /**
     * Unlimited capacity means handle never fails for lack of space, so errors posted before any
     * collector runs stay buffered.
     */
    private val errorChannel = Channel<AppError.ApiException.ServerException.Error>(Channel.UNLIMITED)

    /**
     * Eager sharing with zero replay drains the channel at once, so a subscriber sees only events
     * emitted after it subscribes; failures arrive as Err values rather than ending the flow.
     */
    override val errorEventFlow: SharedFlow<Result<MaintenanceErrorEvent, AppError>> =
        errorChannel
            .receiveAsFlow()
            .onEach {
                Logger.tag(LOG_TAG)
                Logger.d("errorEventFlow: error=$it")
            }
            .flatMapLatest { error ->
                suspend {
                    getMaintenanceErrorEvent(error)
                }.asFlow()
            }
            .onEach {
                Logger.tag(LOG_TAG)
                Logger.d("errorEventFlow: event=$it")
            }
            .shareIn(appCoroutineScope, SharingStarted.Eagerly, 0)

    /**
     * Each bind() leaves binding with the first Err, so a failed pass lookup or card conversion
     * becomes the emitted result.
     */
    private suspend fun getMaintenanceErrorEvent(error: AppError.ApiException.ServerException.Error): Result<MaintenanceErrorEvent, AppError> = binding {
        val pathOrLink = error.pathOrLink
        // An empty link is treated like a missing one and falls through to the pass lookup.
        if (!pathOrLink.isNullOrEmpty()) {
            MaintenanceErrorEvent.ShowMaintenanceNotification(pathOrLink)
        } else {
            // Without a maintenance link, the event is chosen from the pass information
            val passInfoResult = passInformationRemoteDataSource.get().getPassInformation()

            Logger.tag(LOG_TAG)
            Logger.d("getMaintenanceErrorEvent: error=$error -> $passInfoResult")

            val passInfo = passInfoResult.bind()

            // A null card throws inside runCatching and is turned into an AppError by the injected
            // mapper.
            val card = runCatching {
                checkNotNull(passInfo.pass.card) { "passInfo.pass.card is null" }.toCard()
            }
                .mapError(remoteErrorMapper.get())
                .bind()

            val majica = passInfo.majica
            // Both branches carry the server message; only the majica case also includes majica
            // data.
            if (majica != null) {
                MaintenanceErrorEvent.DisplayMajica(
                    majica = majica.toMajica1(),
                    card = card,
                    message = error.message
                )
            } else {
                MaintenanceErrorEvent.ShowBarcode(
                    card = card,
                    message = error.message
                )
            }
        }
    }

    override fun handle(error: AppError.ApiException.ServerException.Error) {
        // getOrThrow throws only if the send failed, which for an unlimited channel means it was
        // closed.
        errorChannel.trySend(error).getOrThrow()
    }
}
