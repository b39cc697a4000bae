/*
 * Exposes the member status query and the suspend request, each as an Observable paired with its
 * endpoint URL.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n

import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.ServicePendingInteractor
import me.prilarel.domain.pojo.MemberStatus

class ServicePendingInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    val api: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), ServicePendingInteractor {

    /**
     * MemberStatus is built straight from the response's status field, with no transform
     * extension; each read of this getter issues a new request.
     */
    override val memberStatus: Pair<n<ResultSet<MemberStatus>>, String> get() = observeResultSet(
        api.getMemberStatus(ApiEndpoints.buildUrl("majica/members/status"), headers()),
        ApiEndpoints.buildUrl("majica/members/status")) { MemberStatus(it.status) }

    /**
     * observeAction receives Unit and an empty lambda, so no response field is read and the
     * ResultSet carries Unit.
     */
    override fun pendingService(): Pair<n<ResultSet<Unit>>, String> = observeAction(
        api.pendingService(ApiEndpoints.buildUrl("majica/members/suspend"), headers()),
        ApiEndpoints.buildUrl("majica/members/suspend"), Unit) {}
}
