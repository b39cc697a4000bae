package com.torronor.majica.data2.repository

import com.torronor.majica.dataremote2.datasource.YoutubeDataSource
import com.torronor.majica.domain2.model.sns.Youtube
import app.mapper2.SnsMapper
import repository.YoutubeRepository

/**
 * Implementation of [YoutubeRepository] that interacts with [YoutubeDataSource]
 * to validate YouTube videos.
 *
 * Delegates the actual API call to the data source and handles the mapping
 * between raw API data and domain models.
 */
class YoutubeRepositoryImpl(
    private val dataSource: YoutubeDataSource,
) : YoutubeRepository {
    /**
     * Returns Youtube directly rather than a Result2. Anything the data source throws reaches the
     * caller unmapped.
     */
    override suspend fun validateVideoYoutube(
        id: String,
        memberId: String,
        storeId: String,
        url: String,
        type: String,
    ): Youtube {
        val response =
            dataSource.validateVideoYoutube(id, memberId, storeId, url, type)
        return SnsMapper.toYoutube(response)
    }
}
