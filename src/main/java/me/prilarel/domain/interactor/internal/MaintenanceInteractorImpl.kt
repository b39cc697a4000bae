/*
 * Fetches maintenance information from a fixed information URL and passes the raw call, together
 * with that URL, to handleResponse. handleResponse turns each response into MaintainInformation.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.MaintenanceInteractor
import me.prilarel.domain.pojo.MaintainInformation
import me.prilarel.domain.transform.toMaintainInformation

class MaintenanceInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    private val apiRepo: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), MaintenanceInteractor {

    /**
     * The property has a custom getter, so every read rebuilds the URL and headers and starts a
     * new API call instead of reusing a cached pair.
     */
    override val maintainData: Pair<n<ResultSet<MaintainInformation>>, String> get() {
        val endpoint = ApiEndpoints.buildUrl("https://api.example/v1/pdl/pass/information")
        val headers = headers()
        val call = apiRepo.getDataMaintain(endpoint, headers)
        return handleResponse(call, endpoint, transform = {
            it.toMaintainInformation()
        })
    }
}
