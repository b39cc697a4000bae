/*
 * Exchanges an authorization code for an access token and loads user info through the Instagram
 * data source. Both raw responses are converted by SnsMapper.toInstagram into the same Instagram
 * model. No Ok/Err result is inspected here, so the mapper receives whatever the data source
 * returns.
 */
package com.torronor.majica.data2.repository

import repository.InstagramRepository
import app.mapper2.SnsMapper
import com.torronor.majica.dataremote2.datasource.InstagramDataSource
import com.torronor.majica.domain2.model.sns.Instagram

class InstagramRepositoryImpl(
    private val remoteDataSource: InstagramDataSource
) : InstagramRepository {
    override suspend fun getAccessTokenInstagram(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Instagram {
        return SnsMapper.toInstagram(remoteDataSource.getAccessTokenInstagram(
            clientId,
            clientSecret,
            redirectUri,
            code
        ))
    }

    override suspend fun getUserInfoInstagram(accessToken: String, userId: String): Instagram {
        return SnsMapper.toInstagram(remoteDataSource.getUserInfoInstagram(accessToken, userId))
    }
}
