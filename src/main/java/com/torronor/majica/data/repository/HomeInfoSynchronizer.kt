/*
 * Keeps a locally stored offline copy of home information up to date. Each HomeInformation sent to
 * updateChannel is turned into an OfflineHomeInfoLocal by download, merged with the stored value
 * and written through OfflineHomeInfoStore.update. A second pipeline stores null on each event
 * from the suspended-account error flow. Both pipelines start in init on appCoroutineScope, so
 * they run from construction for as long as that scope lives and need no further call. Readers get
 * the stored value as domain objects through observeOfflineHomeInfo, and clearOfflineHomeInfo
 * stores null on demand.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.core.extensions.takeUntil
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.domain.model.Majica1
import com.torronor.majica.domain.model.OfflineHomeInfo
import com.torronor.majica.dataremote.SuspendedAccountErrorHandler
import com.torronor.majica.dataremote.datasource.FileRemoteDataSource
import com.google.protobuf.ByteString
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.yield
import app.local.store.OfflineHomeInfoStore
import result.Failure
import result.Result2
import result.Success
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class HomeInfoSynchronizer(
    private val offlineHomeInfoLocalDataSource: OfflineHomeInfoStore,
    private val remoteDataSource: FileRemoteDataSource,
    private val suspendedAccountErrorHandler: SuspendedAccountErrorHandler,
    appCoroutineScope: CoroutineScope,
) {
    /**
     * With unlimited capacity, a trySend never fails for lack of room and a send never suspends.
     * Every queued value is received in order, but flatMapLatest below lets only the newest one
     * finish when values arrive while a download is still running.
     */
    val updateChannel = Channel<HomeInformation>(Channel.UNLIMITED)

    init {
        // flatMapLatest cancels the download for an older HomeInformation once a newer one is
        // received, so the store is written for the latest request. Each inner flow emits at most
        // one download result, and its emission is bounded by takeUntil on errorEventFlow.
        updateChannel.receiveAsFlow()
            .flatMapLatest { info ->
                suspend { download(info) }.asFlow()
                    .takeUntil(suspendedAccountErrorHandler.errorEventFlow)
            }
            .onEach { Timber.tag(TAG).d("download: result=$it") }
            .map { result ->
                when (result) {
                    is Ok -> {
                        val data = result.value
                        // update receives the previously stored value, or null if there is none.
                        // For example, a new result with an empty barcode image but non-empty card
                        // number bytes keeps the old barcode bytes and takes the new card number
                        // bytes. Cache expiry and rank always come from the new result.
                        offlineHomeInfoLocalDataSource.update { old ->
                            // Keep the previously stored images where the new ones are empty
                            OfflineHomeInfoLocal.newBuilder()
                                .setBarcodeImage(
                                    if (data.barcodeImage.isEmpty()) old?.barcodeImage ?: ByteString.EMPTY
                                    else data.barcodeImage
                                )
                                .setCardnoImage(
                                    if (data.cardnoImage.isEmpty()) old?.cardnoImage ?: ByteString.EMPTY
                                    else data.cardnoImage
                                )
                                .setCacheExpire(data.cacheExpire)
                                .setCurrentRank(data.currentRank)
                                .build()
                        }
                    }

                    is Err -> result
                }
            }
            .onEach {
                // Download errors and store errors both arrive here as Err, and nothing is
                // retried. The result is only logged, and the pipeline then waits for the next
                // update.
                if (it is Err) Timber.tag(TAG).e(it.error, "save: result=${it.error.cause?.stackTrace}")
                Timber.tag(TAG).d("save: result=$it") //Just log
            }
            .launchIn(appCoroutineScope)

        //Invalidate home info
        suspendedAccountErrorHandler.errorEventFlow
            .map {
                // yield lets other coroutines that are ready on the same dispatcher run before the
                // stored value is cleared.
                yield()
                // Each error event hands null to the store as the new value, whatever was stored
                // before.
                offlineHomeInfoLocalDataSource.update { null }
            }
            .launchIn(appCoroutineScope)
    }

    /**
     * Stores null, so readers see no offline info.
     */
    suspend fun clearOfflineHomeInfo(): Result2<OfflineHomeInfoLocal, AppError.LocalStorageException> =
        offlineHomeInfoLocalDataSource.update { ClearOfflineHomeInfo()(it) }

    /**
     * The stored offline home info as the domain model, one value per stored value.
     */
    fun observeOfflineHomeInfo(): Flow<Result2<OfflineHomeInfo?, AppError.LocalStorageException>> =
        OfflineHomeInfoFlowMap(offlineHomeInfoLocalDataSource.observe())

    /**
     * Builds the value to store from one HomeInformation. A missing majica1 fails with
     * UnknownException. A missing pass still succeeds, with empty images and zero expiry.
     * Otherwise the image bytes are fetched from the pass card's URLs.
     */
    private suspend fun download(info: HomeInformation): Result2<OfflineHomeInfoLocal, AppError> {
        val pass = info.pass
        val majica1 = info.majica1 ?: return Failure(AppError.UnknownException(null))
        // A null rank leaves currentRank unset on the builder rather than picking a default.
        val rank = when (majica1.currentRank) {
            Majica1.Rank.REGULAR -> OfflineHomeInfoLocal.Rank.REGULAR
            Majica1.Rank.BRONZE -> OfflineHomeInfoLocal.Rank.BRONZE
            Majica1.Rank.SILVER -> OfflineHomeInfoLocal.Rank.SILVER
            Majica1.Rank.GOLD -> OfflineHomeInfoLocal.Rank.GOLD
            Majica1.Rank.PLATINUM -> OfflineHomeInfoLocal.Rank.PLATINUM
            null -> null
        }

        // If no pass data available, create empty and return early
        if (pass == null) {
            // OfflineHomeInfoFlowMap later reads a zero cache expiry as no expiry and reads empty
            // images as absent.
            return Success(
                OfflineHomeInfoLocal.newBuilder()
                    .setBarcodeImage(ByteString.EMPTY)
                    .setCardnoImage(ByteString.EMPTY)
                    .setCacheExpire(0)
                    .apply { if (rank != null) setCurrentRank(rank) }
                    .build()
            )
        }

        // Download files
        val barcodeUrl = pass.card?.barcodeImageUrl
        // A null card gives null for both URLs, which downloadFiles treats the same as empty
        // strings.
        val cardNoUrl = pass.card?.cardnoImageUrl

        // The error type is widened from ApiException to AppError by passing the Err through
        // unchanged.
        return downloadFiles(barcodeUrl, cardNoUrl)
            .also { Timber.tag(TAG).d("downloadFiles: result=$it") }
            .let { result ->
                when (result) {
                    is Ok -> {
                        // The pair is ordered barcode first and card number second, matching
                        // downloadFiles.
                        val (barcodeValue, cardnoValue) = result.value
                        // The pass expiry is read as a UTC local date-time and stored as epoch
                        // milliseconds. For example, one second after the epoch becomes 1000, and
                        // a null expiry becomes 0.
                        Success(
                            OfflineHomeInfoLocal.newBuilder()
                                .setBarcodeImage(barcodeValue)
                                .setCardnoImage(cardnoValue)
                                .setCacheExpire(pass.cacheExpire?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli() ?: 0L)
                                .apply { if (rank != null) setCurrentRank(rank) }
                                .build()
                        )
                    }

                    is Err -> result
                }
            }
    }

    /**
     * Downloads barcode and cardno files based on which URLs are available.
     * - If both URLs exist: download in parallel
     * - If only one exists: download just that one
     * - If neither exists: return empty ByteStrings
     */
    private suspend fun downloadFiles(
        barcodeUrl: String?,
        cardNoUrl: String?
    ): Result2<Pair<ByteString, ByteString>, AppError.ApiException> {
        // The byte array of each Ok result is copied into a ByteString. An Err from a single
        // download is returned unchanged.
        return when {
            // Null and empty URLs are treated alike. For example, barcodeUrl "" with cardNoUrl
            // null takes this branch, and no request is made.
            barcodeUrl.isNullOrEmpty() && cardNoUrl.isNullOrEmpty() -> {
                Success(ByteString.EMPTY to ByteString.EMPTY)
            }
            // This branch is reached only when barcodeUrl is null or empty and cardNoUrl is not,
            // because the previous branch caught the case where both are empty. That is what makes
            // the non-null assertion hold.
            barcodeUrl.isNullOrEmpty() -> {
                // Only cardNo exists
                when (val result = remoteDataSource.downloadFileAsBytes(cardNoUrl!!)) {
                    is Ok -> Success(ByteString.EMPTY to ByteString.copyFrom(result.value))
                    is Err -> result
                }
            }
            // Here barcodeUrl is known to be non-empty and cardNoUrl is null or empty. The missing
            // image is stored as an empty ByteString, which the merge in init replaces with
            // previously stored bytes.
            cardNoUrl.isNullOrEmpty() -> {
                // Only barcode exists
                when (val result = remoteDataSource.downloadFileAsBytes(barcodeUrl)) {
                    is Ok -> Success(ByteString.copyFrom(result.value) to ByteString.EMPTY)
                    is Err -> result
                }
            }
            else -> {
                // Both exist - download in parallel
                parZip(
                    { remoteDataSource.downloadFileAsBytes(barcodeUrl) },
                    { remoteDataSource.downloadFileAsBytes(cardNoUrl) }
                ) { barcode, cardno ->
                    Success(ByteString.copyFrom(barcode) to ByteString.copyFrom(cardno))
                }
            }
        }
    }

    private companion object {
        const val TAG = "HomeInfoSynchronizer"
    }
}
