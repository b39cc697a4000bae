/*
 * Declares Retrofit suspend endpoints for exchanging an Instagram OAuth code for a token, reading
 * an Instagram user, looking up YouTube videos, and fetching credit card data from a URL the
 * caller supplies. Absolute URLs in the annotations override the Retrofit base URL, so only
 * getCreditCard's target depends on the caller. The Factory companion builds the implementation
 * from a caller-supplied Retrofit instance.
 */
package com.torronor.majica.dataremote2.service

import com.torronor.majica.dataremote2.response.CreditCardResponse
import com.torronor.majica.dataremote2.response.sns.InstagramResponse
import com.torronor.majica.dataremote2.response.sns.YoutubeResponse
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService2 {
    /**
     * Form-encoded POST. grant_type defaults to "authorization_code", so callers pass only the
     * client data, the redirect URI and the code.
     */
    @POST("https://api.instagram.com/oauth/access_token")
    @FormUrlEncoded
    suspend fun getAccessTokenInstagram (@Field("client_id") clientId: String,
                                         @Field("client_secret") clientSecret: String,
                                         @Field("redirect_uri") redirectUri: String,
                                         @Field("code") code: String,
                                         @Field("grant_type") grant_type: String = "authorization_code"): InstagramResponse

    @GET
    suspend fun getCreditCard(@Url apiCreditCard : String) : CreditCardResponse

    /**
     * fields defaults to "id,username". The reply is parsed into the same InstagramResponse type
     * as the token exchange.
     */
    @GET("https://graph.instagram.com/{userId}")
    suspend fun getUserInfoInstagram (
        @Path("userId") userId: String,
        @Query("access_token") accessToken: String,
        @Query("fields") field: String = "id,username"
    ): InstagramResponse

    /**
     * The package and certificate headers travel with the API key. part chooses which video
     * sections come back.
     */
    @GET("https://www.googleapis.com/youtube/v3/videos")
    suspend fun validateVideoYoutube (
        @Header("X-Android-Package")androidPackage: String,
        @Header("X-Android-Cert")androidCert: String,
        @Query("id") id: String,
        @Query("key") key: String,
        @Query("part") part: String
    ): YoutubeResponse

    companion object Factory {
        /**
         * The invoke operator lets callers write ApiService2(retrofit). Each call runs
         * retrofit.create again.
         */
        operator fun invoke(retrofit: Retrofit): ApiService2 {
            return retrofit.create(ApiService2::class.java)
        }
    }
}
