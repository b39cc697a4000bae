package app.home.misc

/**
 * Requests of the Instagram link web view (WebViewInstagramViewModel.dispatch): exchange the
 * OAuth code of the redirect for an access token, then read the account's user info.
 */
sealed interface InstagramRequest {

    /** api.instagram.com/oauth/access_token with the app's Instagram client settings. */
    data class GetAccessToken(
        val code: String,
        val clientId: String = CLIENT_ID,
        val clientSecret: String = CLIENT_SECRET,
        val redirectUrl: String = REDIRECT_URL,
    ) : InstagramRequest

    /** graph.instagram.com/{userId} with the token from GetAccessToken. */
    data class GetUserInfoInstagram(
        val accessToken: String,
        val userId: String,
    ) : InstagramRequest

    companion object {
        /** The app's Instagram client settings; each can be given as a system property. */
        val CLIENT_ID: String = System.getProperty("majica.instagram.client_id", "YOUR_INSTAGRAM_CLIENT_ID")
        val CLIENT_SECRET: String = System.getProperty("majica.instagram.client_secret", "YOUR_INSTAGRAM_CLIENT_SECRET")
        val REDIRECT_URL: String = System.getProperty("majica.instagram.redirect_url", "https://localhost/instagram/redirect")
    }
}
