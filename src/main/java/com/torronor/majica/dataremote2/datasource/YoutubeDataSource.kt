package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.sns.YoutubeResponse

interface YoutubeDataSource {
    /**
     * The result is YoutubeResponse directly, with no AppError-typed wrapper.
     */
    suspend fun validateVideoYoutube(apiKey: String, path: String, part: String, fields: String, filterType: String): YoutubeResponse
}
