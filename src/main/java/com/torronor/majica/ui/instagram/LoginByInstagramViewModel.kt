package com.torronor.majica.ui.instagram

import androidx.lifecycle.LiveData
import app.home.misc.InstagramRequest
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.InstagramInteractor
import me.prilarel.domain.pojo.Instagram

/**
 * Exchanges the code of the Instagram redirect for an access token, then reads the account's
 * user info. The result carries the token and user id of the exchange.
 */
class LoginByInstagramViewModel : BaseApiViewModel() {

    lateinit var instagramInteractor: InstagramInteractor

    private val instagramData = SingleLiveEvent<Instagram>()
    private val cancelData = SingleLiveEvent<Boolean>()
    val instagramLiveData: LiveData<Instagram> = instagramData
    /** Fires when the exchange answers without a token or user id; the screen then cancels. */
    val cancelLiveData: LiveData<Boolean> = cancelData

    fun loginInstagram(code: String) {
        val request = InstagramRequest.GetAccessToken(code)
        val tokenCall = instagramInteractor.getAccessTokenInstagram(
            request.clientId,
            request.clientSecret,
            request.redirectUrl,
            request.code
        )
        callAnotherApi(tokenCall to "instagram/oauth/access_token", onValueSuccess = { account ->
            val accessToken = account.accessToken
            val userId = account.userId
            // The user-info call needs both values.
            if (accessToken == null || userId == null) {
                cancelData.value = true
                return@callAnotherApi
            }
            loadUserInfo(accessToken, userId)
        })
    }

    private fun loadUserInfo(accessToken: String, userId: String) {
        callAnotherApi(
            instagramInteractor.getUserInfo(accessToken, userId) to "instagram/user_info",
            onValueSuccess = { account ->
                instagramData.value = account.copy(accessToken = accessToken, userId = userId)
            }
        )
    }
}
