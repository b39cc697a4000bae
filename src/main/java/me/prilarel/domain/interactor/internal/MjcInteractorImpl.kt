/*
 * Exposes the majica endpoints as pairs of an RxJava Observable and the URL it targets. Each
 * member asks ApiClient for the raw request, built from the URL, fresh headers and any arguments,
 * then hands it, the same URL and a transform extension to an inherited observe helper that
 * returns the pair. Read-only endpoints are custom getters with no backing field, so every access
 * builds a new request. The helper chosen decides whether the value is wrapped in ResultSet.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n

import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.params.ChargeMoneyParams
import me.prilarel.data.remote.params.MemberInformationParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.EGift
import me.prilarel.domain.pojo.EGiftIntegrationData
import me.prilarel.domain.pojo.MdcInformation
import me.prilarel.domain.pojo.MoneyChargeResponse
import me.prilarel.domain.pojo.ResultConfirmPin
import me.prilarel.domain.pojo.ResultMajicaData
import me.prilarel.domain.pojo.WebCharge
import me.prilarel.domain.pojo.WebReceipt
import me.prilarel.domain.transform.toBalanceChargeData
import me.prilarel.domain.transform.toEGift
import me.prilarel.domain.transform.toEGiftIntegrationData
import me.prilarel.domain.transform.toMdcInformation
import me.prilarel.domain.transform.toMoneyCharge
import me.prilarel.domain.transform.toResultConfirmPin
import me.prilarel.domain.transform.toResultMajicaData
import me.prilarel.domain.transform.toWebCharge
import me.prilarel.domain.transform.toWebReceipt

/**
 * Every method passes the same endpoint path twice, once to the request and once as the second
 * argument, so both copies must change together. headers() comes from BaseInteractor.
 */
class MjcInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    val api: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), MjcInteractor {

    /**
     * params is passed after the headers, and the response is converted by toBalanceChargeData.
     */
    override fun chargeMoney(params: ChargeMoneyParams): Pair<n<ResultSet<BalanceCharge>>, String> = observeResultSet(
        api.chargeMoney(ApiEndpoints.buildUrl("majica/moneycharge/charge"), headers(), params),
        ApiEndpoints.buildUrl("majica/moneycharge/charge")) { it.toBalanceChargeData() }

    /**
     * Reading this property twice creates two independent requests, each with its own headers()
     * call.
     */
    override val moneyCharge: Pair<n<ResultSet<MoneyChargeResponse>>, String> get() = observeResultSet(
        api.getMoneyCharge(ApiEndpoints.buildUrl("majica/moneycharge/information"), headers()),
        ApiEndpoints.buildUrl("majica/moneycharge/information")) { it.toMoneyCharge() }

    /**
     * toWebCharge is also used by webChargeMaintenance, so changing it affects both.
     */
    override val webCharge: Pair<n<ResultSet<WebCharge>>, String> get() = observeResultSet(
        api.getWebCharge(ApiEndpoints.buildUrl("majica/charge/information"), headers()),
        ApiEndpoints.buildUrl("majica/charge/information")) { it.toWebCharge() }

    /**
     * Same shape as webCharge, with the response mapped by toWebReceipt.
     */
    override val webReceipt: Pair<n<ResultSet<WebReceipt>>, String> get() = observeResultSet(
        api.getWebReceipt(ApiEndpoints.buildUrl("majica/elreceipt/information"), headers()),
        ApiEndpoints.buildUrl("majica/elreceipt/information")) { it.toWebReceipt() }

    /**
     * Uses observeSimple rather than observeResultSet, yet the declared result is still
     * ResultSet<EGift>; cardno is forwarded unchanged.
     */
    override fun getEGiftInfo(cardno: String): Pair<n<ResultSet<EGift>>, String> = observeSimple(
        api.getEGiftInfo(ApiEndpoints.buildUrl("majica/egift/confirm"), headers(), cardno),
        ApiEndpoints.buildUrl("majica/egift/confirm")) { it.toEGift() }

    /**
     * Every access sends the fixed MemberInformationParams("1", 10), so callers cannot vary them
     * through this property.
     */
    override val memberRank: Pair<n<ResultSet<ResultMajicaData>>, String> get() = observeResultSet(
        api.getMemberRank(ApiEndpoints.buildUrl("majica/members/information"), headers(),
            MemberInformationParams("1", 10)),
        ApiEndpoints.buildUrl("majica/members/information")) { it.toResultMajicaData() }

    /**
     * observeSingle emits the mapped ResultConfirmPin directly, with no ResultSet wrapper.
     */
    override fun authPin(number: String): Pair<n<ResultConfirmPin>, String> = observeSingle(
        api.authPin(ApiEndpoints.buildUrl("majica/members/pinauth"), headers(), number),
        ApiEndpoints.buildUrl("majica/members/pinauth")) { it.toResultConfirmPin() }

    /**
     * pCode may be null and is forwarded as is with label; like authPin, MdcInformation is emitted
     * unwrapped.
     */
    override fun mdcInformation(label: String, pCode: String?): Pair<n<MdcInformation>, String> = observeSingle(
        api.mdcInformation(ApiEndpoints.buildUrl("majica/mdc/information"), headers(), label, pCode),
        ApiEndpoints.buildUrl("majica/mdc/information")) { it.toMdcInformation() }

    /**
     * Takes the same cardno input as getEGiftInfo but calls a different endpoint through
     * observeResultSet.
     */
    override fun getEGiftIntegration(cardno: String): Pair<n<ResultSet<EGiftIntegrationData>>, String> = observeResultSet(
        api.getEGiftIntegration(ApiEndpoints.buildUrl("majica/egift/integration"), headers(), cardno),
        ApiEndpoints.buildUrl("majica/egift/integration")) { it.toEGiftIntegrationData() }

    /**
     * Reuses getWebCharge and toWebCharge, so it emits the same WebCharge shape; only the address
     * differs, and here buildUrl receives a full address rather than a relative path.
     */
    override val webChargeMaintenance: Pair<n<ResultSet<WebCharge>>, String> get() = observeResultSet(
        api.getWebCharge(ApiEndpoints.buildUrl("https://api.example/v1/majica/moneycharge/webinfo"),
            headers()),
        ApiEndpoints.buildUrl("https://api.example/v1/majica/moneycharge/webinfo")) { it.toWebCharge() }
}
