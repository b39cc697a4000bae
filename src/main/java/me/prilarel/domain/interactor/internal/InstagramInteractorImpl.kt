package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n
import io.reactivex.rxjava3.schedulers.Schedulers
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.domain.interactor.InstagramInteractor
import me.prilarel.domain.pojo.Instagram
import me.prilarel.domain.transform.toInstagram

/**
 * The Instagram calls of ApiClient (absolute Instagram URLs, no app headers), each mapped to the
 * domain Instagram and run on the io scheduler.
 */
class InstagramInteractorImpl(
    private val apiRepo: ApiClient
) : InstagramInteractor {

    override fun getAccessTokenInstagram(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        authCode: String
    ): n<Instagram> =
        apiRepo.getAccessTokenInstagram(clientId, clientSecret, redirectUri, authCode)
            .map { it.toInstagram() }
            .subscribeOn(Schedulers.io())

    override fun getUserInfo(accessToken: String, userId: String): n<Instagram> =
        apiRepo.getUserInfoInstagram(userId, accessToken)
            .map { it.toInstagram() }
            .subscribeOn(Schedulers.io())
}
