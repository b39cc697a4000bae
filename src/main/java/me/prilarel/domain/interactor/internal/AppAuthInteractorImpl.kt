/*
 * Calls the app-auth endpoints through ApiClient and wraps each response with the inherited
 * createResult helper. Each method builds its URL with ApiEndpoints.buildUrl, sends the inherited
 * headers(), and passes the same URL to createResult together with a lambda that converts the
 * response. A null serviceCode falls back to "ec".
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n

import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.AppAuthInteractor
import me.prilarel.domain.pojo.AppAuthInfo
import me.prilarel.domain.transform.toAppAuthInfo

class AppAuthInteractorImpl(networkUtil: NetworkUtil,
                            resourceUtil: ResourceUtil,
                            localRepo: LocalRepo,
                            val api: ApiClient
): BaseInteractor(networkUtil, resourceUtil, localRepo),
    AppAuthInteractor {
    /**
     * Only serviceCode gets a fallback here; rd and cancelUrl are forwarded as given, including
     * null.
     */
    override fun doAction(rd: String?, serviceCode: String?, cancelUrl: String?, action: String):
            Pair<n<ResultSet<String>>, String> {
        return createResult(
            api.actionAppAuth(ApiEndpoints.buildUrl("pdl/app/auth"),
                headers(), serviceCode ?: "ec", rd, cancelUrl, action),
            ApiEndpoints.buildUrl("pdl/app/auth")) {
            // A null pathOrLink becomes an empty string, so the mapped result is never null.
            it.pathOrLink.orEmpty()
        }
    }

    /**
     * A null source is sent as an empty string, while a null serviceCode is replaced with "ec".
     */
    override fun getAppAuthInfo(serviceCode: String?, source: String?):
            Pair<n<ResultSet<AppAuthInfo>>, String> {
        return createResult(
            api.getInfoAppAuth(ApiEndpoints.buildUrl("pdl/app/connect"),
                headers(), serviceCode ?: "ec", source.orEmpty()),
            ApiEndpoints.buildUrl("pdl/app/connect")) {
            it.toAppAuthInfo()
        }
    }
}
