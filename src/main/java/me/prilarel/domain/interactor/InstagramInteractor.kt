/*
 * Declares two Instagram calls that, unlike the other interactors here, return a bare Observable
 * with no paired String and no ResultSet wrapper.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import me.prilarel.domain.pojo.Instagram

interface InstagramInteractor {

    fun getAccessTokenInstagram(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        authCode: String
    ): n<Instagram>

    fun getUserInfo(accessToken: String, userId: String): n<Instagram>
}
