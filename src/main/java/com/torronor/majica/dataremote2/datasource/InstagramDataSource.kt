/*
 * Declares two Instagram calls: getting an access token from client credentials, and reading user
 * fields with a user token.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.sns.InstagramResponse

/**
 * Both methods return a nullable response, so callers must handle null.
 */
interface InstagramDataSource {
    /**
     * Results are InstagramResponse directly, with no AppError-typed wrapper.
     */
    suspend fun getAccessTokenInstagram(clientId: String, clientSecret: String, grantType: String, redirectUri: String): InstagramResponse?

    suspend fun getUserInfoInstagram(userToken: String, fields: String): InstagramResponse?
}
