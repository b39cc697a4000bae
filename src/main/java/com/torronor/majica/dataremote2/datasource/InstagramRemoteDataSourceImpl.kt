/*
 * Sends Instagram token-exchange and user-info requests straight to ApiService2 and returns its
 * nullable InstagramResponse unchanged. No Ok/Err wrapping and no error mapping happen here.
 */
package com.torronor.majica.dataremote2.datasource

import app.mapper2.ThrowableMapper
import com.torronor.majica.dataremote2.response.sns.InstagramResponse
import com.torronor.majica.dataremote2.service.ApiService2

class InstagramRemoteDataSourceImpl(
    private val apiService: ApiService2,
    private val errorMapper: ThrowableMapper
) : InstagramDataSource {

    override suspend fun getAccessTokenInstagram(
        clientId: String,
        clientSecret: String,
        grantType: String,
        redirectUri: String
    ): InstagramResponse? = apiService.getAccessTokenInstagram(
            clientId,
            clientSecret,
            grantType,
            redirectUri
    )


    /**
     * The service receives fields first and the token second, the reverse of this method's own
     * parameter order.
     */
    override suspend fun getUserInfoInstagram(
        userToken: String,
        fields: String
    ): InstagramResponse? = apiService.getUserInfoInstagram(
            fields,
            userToken
    )
}
