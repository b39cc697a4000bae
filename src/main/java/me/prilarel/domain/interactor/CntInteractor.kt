/*
 * Declares requests for payment completion, address lookup by zip code, device-token registration,
 * agreement updates and price-scan results. Each request returns an RxJava Observable (imported as
 * n) paired with a String. The ResultSet-wrapped calls carry typed results, and a read-only map
 * sits beside them.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.InfoPaymentCompleteParam
import me.prilarel.data.remote.params.PriceScanParams
import me.prilarel.data.remote.params.ZipCodeParam
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PriceScanResult

interface CntInteractor {

    fun infoPaymentComplete(param: InfoPaymentCompleteParam): Pair<n<ResultSet<PaymentComplete>>, String>

    fun getAddress(params: ZipCodeParam): Pair<n<ResultSet<AddressData>>, String>

    /**
     * deviceToken, deviceType and pushEngine are required, while objectId and popinfoId are
     * nullable. The stream's item type is Any, so callers get no typed result, and the same holds
     * for updateAgreement.
     */
    fun registerDeviceToken(deviceToken: String, deviceType: String, pushEngine: String, objectId: String?, popinfoId: String?): Pair<n<Any>, String>

    fun updateAgreement(agreementCode: String?, appAgreementCode: String?): Pair<n<Any>, String>

    fun priceScanResult(params: PriceScanParams): Pair<n<ResultSet<PriceScanResult>>, String>

    /**
     * A read-only map from String keys to Long values; this interface offers no way to change it.
     */
    val listApiLimit: Map<String, Long>
}
