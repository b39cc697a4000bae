/*
 * Declares requests for member rank, money and web charge, web receipt, PIN authentication, card
 * information and e-gift data. Most calls return an Observable of a ResultSet paired with a
 * String. authPin and mdcInformation instead emit their result types directly, with no ResultSet
 * wrapper.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.ChargeMoneyParams
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.EGift
import me.prilarel.domain.pojo.EGiftIntegrationData
import me.prilarel.domain.pojo.MdcInformation
import me.prilarel.domain.pojo.MoneyChargeResponse
import me.prilarel.domain.pojo.ResultConfirmPin
import me.prilarel.domain.pojo.ResultMajicaData
import me.prilarel.domain.pojo.WebCharge
import me.prilarel.domain.pojo.WebReceipt

interface MjcInteractor {

    val memberRank: Pair<n<ResultSet<ResultMajicaData>>, String>

    val moneyCharge: Pair<n<ResultSet<MoneyChargeResponse>>, String>

    /**
     * webCharge and webChargeMaintenance share the WebCharge result type.
     */
    val webCharge: Pair<n<ResultSet<WebCharge>>, String>

    val webReceipt: Pair<n<ResultSet<WebReceipt>>, String>

    val webChargeMaintenance: Pair<n<ResultSet<WebCharge>>, String>

    fun chargeMoney(
        params: ChargeMoneyParams
    ): Pair<n<ResultSet<BalanceCharge>>, String>

    /**
     * number is required, and the stream emits ResultConfirmPin itself rather than a ResultSet.
     */
    fun authPin(number: String): Pair<n<ResultConfirmPin>, String>

    /**
     * label is required, while pCode may be null.
     */
    fun mdcInformation(label: String, pCode: String?): Pair<n<MdcInformation>, String>

    /**
     * getEGiftIntegration and getEGiftInfo both take only a non-null cardno but return different
     * result types.
     */
    fun getEGiftIntegration(cardno: String): Pair<n<ResultSet<EGiftIntegrationData>>, String>

    fun getEGiftInfo(cardno: String): Pair<n<ResultSet<EGift>>, String>
}
