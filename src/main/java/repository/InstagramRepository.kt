/*
 * Two suspending calls that return an Instagram with no result wrapper: one takes client
 * credentials, a redirect URI and a code, the other an access token and a user id.
 */
package repository

import com.torronor.majica.domain2.model.sns.Instagram

/** Instagram sign-in for linking the account. */
interface InstagramRepository {
    suspend fun getAccessTokenInstagram(clientId: String, clientSecret: String, redirectUri: String, code: String): Instagram

    suspend fun getUserInfoInstagram(accessToken: String, userId: String): Instagram
}
