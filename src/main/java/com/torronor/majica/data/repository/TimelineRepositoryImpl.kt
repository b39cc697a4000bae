/*
 * Fetches timeline pages and notification news from the remote content source, maps each response
 * into a domain model, and stores its banner lists locally before returning it. Each operation
 * runs inside a result binding, so the first failing step (remote fetch, local read or banner
 * save) stops the block and its AppError becomes the result. The banner lists returned by the save
 * calls replace the mapped ones, so callers receive what the local source gave back.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.dataremote.datasource.ContentRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.domain.model.timeline.Timeline
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.dispatch.DispatcherProvider
import java.time.Instant
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneOffset
import kotlinx.coroutines.withContext
import app.local.store.BannerLocalSource
import app.local.store.MessageReferenceStore
import app.local.store.TimelineFragmentComponent
import logging.Logger
import app.mapper.toContentExternal
import app.mapper.TimelineMapper
import repository.TimelineRepository

class TimelineRepositoryImpl(
    private val remoteDataSource: ContentRemoteDataSource,
    private val bannerLocalDataSource: BannerLocalSource,
    private val referenceDateTimeMsgLocalDataSource: TimelineFragmentComponent,
    private val messageReferencesLocalDataSource: MessageReferenceStore,
    private val appCoroutineDispatchers: DispatcherProvider,
) : TimelineRepository {
    override suspend fun getTimeline(tab: TimelineTab, page: Int): Result<Timeline, AppError> =
        withContext(appCoroutineDispatchers.default) {
            binding {
                // The exhaustive when means adding a TimelineTab value will not compile until it
                // is given a type string here.
                val type = when (tab) {
                    TimelineTab.ALL -> "all"
                    TimelineTab.STORE -> "store"
                    TimelineTab.ITEM_INFORMATION -> "item_infomation"
                    TimelineTab.CAMPAIGN -> "campaign"
                    TimelineTab.NOTICE -> "notice"
                }

                val response = remoteDataSource.getTimeline(type, page).bind()

                // 1. map ke domain model
                val dataExternal = TimelineMapper.toTimeline(response)

                // 2. simpan banner ke local data sources
                val banners = bannerLocalDataSource.saveBanners(dataExternal.banner?.data).bind()

                // When the mapped banner is null the copy keeps it null, though saveBanners was
                // still called with null.
                dataExternal.copy(
                    banner = dataExternal.banner?.copy(data = banners)
                )
            }
        }

    override suspend fun getNotificationNews(): Result<ContentNotificationNews, AppError> =
        binding {
            val referenceMessage = messageReferencesLocalDataSource.read().bind()

            // Without a stored tap time, fall back to a fixed early date
            val lastReference = referenceMessage?.thankYouMailTabTappedAt?.let {
                // The stored value is read as epoch milliseconds in UTC, so 0 becomes
                // 1970-01-01T00:00.
                Instant.ofEpochMilli(it)
                    .atOffset(ZoneOffset.UTC)
                    .toLocalDateTime()
            } ?: LocalDateTime.of(2001, Month.JANUARY, 1, 0, 0, 0)


            Logger.v("getNotificationNews")
            Logger.d("lastReference: $lastReference")

            val response = remoteDataSource.getNotificationNews(lastReference = lastReference)
                .bind()


            val contentExternal = response.toContentExternal()


            // The two saves run in order; if the first fails, the upper banners are never saved
            // and no content is returned.
            val data = bannerLocalDataSource
                .saveBanners(contentExternal.paymentBanner?.data)
                .bind()

            val dataUpper = bannerLocalDataSource
                .saveBanners(contentExternal.paymentBannerUpper?.data)
                .bind()


            // Each banner section keeps its other fields and only its data list is swapped for the
            // saved one; a null section stays null.
            contentExternal.copy(
                paymentBannerUpper = contentExternal.paymentBannerUpper?.copy(data = dataUpper),
                paymentBanner = contentExternal.paymentBanner?.copy(data = data)
            )
        }
}
