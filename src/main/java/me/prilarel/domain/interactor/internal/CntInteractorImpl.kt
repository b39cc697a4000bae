/*
 * Implements CntInteractor by calling content endpoints on ApiClient and handing each Observable,
 * plus the URL it was built from, to a BaseInteractor helper. getAddress goes through mapResult,
 * and the payment-notice and price-scan calls go through createResult, each with a converter
 * lambda. The device-token and agreement updates go through mapResultAndConsume with two empty
 * callbacks and return an Observable of Any. listApiLimit performs no network call; it only
 * exposes the map that localRepo holds.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n

import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.params.InfoPaymentCompleteParam
import me.prilarel.data.remote.params.PriceScanParams
import me.prilarel.data.remote.params.UpdateAgreementParam
import me.prilarel.data.remote.params.ZipCodeParam
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.CntInteractor
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PriceScanResult
import me.prilarel.domain.transform.toAddress
import me.prilarel.domain.transform.toPojo
import me.prilarel.domain.transform.toPriceScanResult

/**
 * Only apiRepo is stored by this class. The localRepo used in listApiLimit is the BaseInteractor
 * member, because the constructor parameter here is not declared as a property.
 */
class CntInteractorImpl(networkUtil: NetworkUtil,
                        resourceUtil: ResourceUtil,
                        localRepo: LocalRepo,
                        private val apiRepo: ApiClient): BaseInteractor(networkUtil, resourceUtil, localRepo), CntInteractor {

    /**
     * The zip-code parameters are sent as given, and the response is converted with toAddress.
     */
    override fun getAddress(params: ZipCodeParam):
            Pair<n<ResultSet<AddressData>>, String> {
        return mapResult(
                apiRepo.getAddress(ApiEndpoints.buildUrl("contents/areas/address"), headers(), params),
                ApiEndpoints.buildUrl("contents/areas/address")
        ) {it.toAddress()}
    }

    /**
     * Reads the map straight from localRepo; nothing here adds or filters entries.
     */
    override val listApiLimit: Map<String, Long> get() {
        return localRepo.apiLimitCall
    }

    override fun infoPaymentComplete(param: InfoPaymentCompleteParam): Pair<n<ResultSet<PaymentComplete>>, String> {
        return createResult(
                apiRepo.paymentCompleteInfo(ApiEndpoints.buildUrl("contents/settlement/notices"),
                        headers(), param),
                ApiEndpoints.buildUrl("contents/settlement/notices")) {
            it.toPojo()
        }
    }

    /**
     * The URL is built twice from the same path, so the request target and the URL handed to
     * createResult always match.
     */
    override fun priceScanResult(params: PriceScanParams): Pair<n<ResultSet<PriceScanResult>>, String> {
        return createResult(
                apiRepo.priceScan(
                        ApiEndpoints.buildUrl("contents/items/information"),
                        headers(), params
                ),
                ApiEndpoints.buildUrl("contents/items/information")
        ) { it.toPriceScanResult() }
    }

    /**
     * A null objectId or popinfoId is forwarded unchanged. Both callbacks passed to
     * mapResultAndConsume are empty, so this method adds no handling of its own to the result.
     */
    override fun registerDeviceToken(deviceToken: String, deviceType: String,
                                     pushEngine: String, objectId: String?, popinfoId: String?
    ): Pair<n<Any>, String> {
        return mapResultAndConsume(
                apiRepo.registerDeviceToken(ApiEndpoints.buildUrl("contents/mobilebackend/update"),
                        headers(), deviceToken, deviceType, pushEngine, objectId, popinfoId),
                ApiEndpoints.buildUrl("contents/mobilebackend/update"),
                {},
                {})
    }

    /**
     * For example, agreementCode "A1" with a null appAgreementCode produces
     * UpdateAgreementParam("A1", "on", null, null), and passing two nulls sends all four fields as
     * null.
     */
    override fun updateAgreement(agreementCode: String?, appAgreementCode: String?): Pair<n<Any>, String> {
        // each code that is sent is flagged "on"; a missing code has no flag
        return mapResultAndConsume(
                apiRepo.updateAgreement(ApiEndpoints.buildUrl("contents/agreement/update"),
                    headers(),
                    UpdateAgreementParam(agreementCode, if (agreementCode == null) null else "on",
                            appAgreementCode, if (appAgreementCode == null) null else "on")),
                ApiEndpoints.buildUrl("contents/agreement/update"),
        {},
                {})
    }

}
