/*
 * Turns each integration call of the interface into a BaseInteractor request. Each request has
 * three parts: an ApiClient call to a URL built by ApiEndpoints with the shared headers, that same
 * URL again as the tag, and a lambda that maps the response into a domain object. As the declared
 * type of integrateUcs shows, request yields a pair of an Observable of ResultSet and a String.
 * Property getters build a fresh request on every read, so nothing is cached here. Only
 * integrateUcs and nordeVexInformation read stored values from localRepo.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.bean.SubmitIntegrateParams
import me.prilarel.data.remote.params.CompleteNordeVexParams
import me.prilarel.data.remote.params.GetNordeVexInformationParams
import me.prilarel.data.remote.params.IntegrateInformationParams
import me.prilarel.data.remote.params.IntegrateMajicaCardAuthenticationParams
import me.prilarel.data.remote.params.IntegrateUcsParams
import me.prilarel.data.remote.params.IntegrateUnikoCardParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.IntegrateInteractor
import me.prilarel.domain.pojo.NordeVex
import me.prilarel.domain.transform.toDoOpenCardIntegrate
import me.prilarel.domain.transform.toMajicaIntegrate
import me.prilarel.domain.transform.toMajicaCalveRenConfirm
import me.prilarel.domain.transform.toMajicaIntegrateFinish
import me.prilarel.domain.transform.toPojo
import me.prilarel.domain.transform.toNordeVex
import me.prilarel.domain.transform.toNordeVexCompletion
import me.prilarel.domain.transform.toNordeVexInformation
import me.prilarel.domain.transform.toUnikoCalveRen

/**
 * Keeps apiClient as a property because every request builder below uses it; the other three
 * dependencies are only handed on to BaseInteractor.
 */
class IntegrateInteractorImpl
    constructor(
        networkUtil: NetworkUtil,
        resourceUtil: ResourceUtil,
        localRepo: LocalRepo,
        val apiClient: ApiClient,
    ) : BaseInteractor(networkUtil, resourceUtil, localRepo), IntegrateInteractor {
        // The auth token travels in the request body, and the tag is the same built URL that the
        // call targets.
        override fun completeIntegrateUcs(authToken: String) = request(
            single = apiClient.completeNordeVex(
                url = ApiEndpoints.buildUrl("pdl/members/passwordauth"),
                headers = headers(),
                body = CompleteNordeVexParams(authToken),
            ),
            tag = ApiEndpoints.buildUrl("pdl/members/passwordauth"),
            toPojo = { it.toNordeVexCompletion() },
        )

        // Uses the same integrated-information URL, and so the same tag, as information and
        // unikoInformation. Unlike them, it calls a different ApiClient method and sends no body.
        override val doOpenCardInformation get() = request(
            single = apiClient.getDoOpenCardIntegrateInformation(
                url = ApiEndpoints.buildUrl("majica/integrated/information"),
                headers = headers(),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrated/information"),
            toPojo = { it.toDoOpenCardIntegrate() },
        )

        // The label is passed to getExternalInfo as its own argument rather than inside a body
        // object, and the response is mapped by the generic toPojo.
        override fun getExternalConnectInfo(label: String) = request(
            single = apiClient.getExternalInfo(
                url = ApiEndpoints.buildUrl("connect/external/information"), headers = headers(),
                label = label,
            ),
            tag = ApiEndpoints.buildUrl("connect/external/information"),
            toPojo = { it.toPojo() },
        )

        // Makes the same call as unikoInformation except for the type string in
        // IntegrateInformationParams; both map with toMajicaIntegrate, so only the server reply
        // tells them apart.
        override val information get() = request(
            single = apiClient.getIntegrateInformation(
                url = ApiEndpoints.buildUrl("majica/integrated/information"),
                headers = headers(),
                body = IntegrateInformationParams("majica"),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrated/information"),
            toPojo = { it.toMajicaIntegrate() },
        )

        // Reads localRepo.deviceId each time the property is read, so the next request picks up
        // whatever device id is stored at that moment.
        override val nordeVexInformation get() = request(
            single = apiClient.getNordeVexInformation(
                url = ApiEndpoints.buildUrl("majica/linkage/ucstransition"),
                headers = headers(),
                body = GetNordeVexInformationParams("ucs", localRepo.deviceId),
            ),
            tag = ApiEndpoints.buildUrl("majica/linkage/ucstransition"),
            toPojo = { it.toNordeVexInformation() },
        )

        // Differs from information only in the type string sent in the body.
        override val unikoInformation get() = request(
            single = apiClient.getIntegrateInformation(
                url = ApiEndpoints.buildUrl("majica/integrated/information"),
                headers = headers(),
                body = IntegrateInformationParams("uniko"),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrated/information"),
            toPojo = { it.toMajicaIntegrate() },
        )

        // Sends card number and PIN together with the type string to the integrate card-auth
        // endpoint, and maps the reply with toMajicaCalveRenConfirm.
        override fun integrateMajicaCardAuthentication(card: String, pin: String) = request(
            single = apiClient.integrateMajicaCardAuthentication(
                url = ApiEndpoints.buildUrl("majica/integrate/cardauth"),
                headers = headers(),
                body = IntegrateMajicaCardAuthenticationParams("majica", card, pin),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrate/cardauth"),
            toPojo = { it.toMajicaCalveRenConfirm() },
        )

        // Without a stored UCS card the request fails right away with an empty tag.
        override fun integrateUcs(): Pair<n<ResultSet<NordeVex>>, String> = localRepo.nordeVexCard?.let {
            // Inside let, it is the stored card that goes into IntegrateUcsParams; inside the
            // toPojo lambda, it is shadowed and refers to the response being mapped.
            request(
                single = apiClient.integrateUcs(
                    url = ApiEndpoints.buildUrl("majica/linkage/jalvonor"),
                    headers = headers(),
                    body = IntegrateUcsParams(it),
                ),
                tag = ApiEndpoints.buildUrl("majica/linkage/jalvonor"),
                toPojo = { it.toNordeVex() },
            )
        } ?: Pair(n.error(Throwable()), "")

        // Unlike integrateMajicaCardAuthentication, this targets the cardintegrate path and maps
        // the reply with toUnikoCalveRen, though the body has the same shape.
        override fun integrateUnikoCard(card: String, pin: String) = request(
            single = apiClient.integrateUnikoCard(
                url = ApiEndpoints.buildUrl("majica/cardintegrate/cardauth"),
                headers = headers(),
                body = IntegrateUnikoCardParams("uniko", card, pin),
            ),
            tag = ApiEndpoints.buildUrl("majica/cardintegrate/cardauth"),
            toPojo = { it.toUnikoCalveRen() },
        )

        // Shares the execute URL and tag with submitUnikoIntegrate. It differs only in the type
        // string and the ApiClient method, and both map with toMajicaIntegrateFinish.
        override fun submitIntegrate(card: String, pin: String) = request(
            single = apiClient.submitIntegrate(
                url = ApiEndpoints.buildUrl("majica/integrate/execute"),
                headers = headers(),
                body = SubmitIntegrateParams("majica", card, pin),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrate/execute"),
            toPojo = { it.toMajicaIntegrateFinish() },
        )

        // The same request as submitIntegrate except for the type string and the ApiClient method,
        // so both return the same finish mapping.
        override fun submitUnikoIntegrate(card: String, pin: String) = request(
            single = apiClient.submitUnikoIntegrate(
                url = ApiEndpoints.buildUrl("majica/integrate/execute"),
                headers = headers(),
                body = SubmitIntegrateParams("uniko", card, pin),
            ),
            tag = ApiEndpoints.buildUrl("majica/integrate/execute"),
            toPojo = { it.toMajicaIntegrateFinish() },
        )
    }
