package com.torronor.majica.ui.main.home.paymentsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PaymentNoticeData
import me.prilarel.firebase.pojo.ContentFS
import me.prilarel.firebase.pojo.PaymentCompleteFS
import me.prilarel.firebase.pojo.ShopFS

/**
 * The payment-complete screen's data: the sound volume, the shop and purchase of the payment, and
 * up to two banners from the payment notice. A banner is tapped at most once in its life: tapped
 * ids are stored, and a banner whose invisibleCondition is true is dropped once tapped.
 */
class PaymentCompleteViewModel : BaseApiViewModel() {

    private val volume = MutableLiveData<Float>()
    private val shopInfo = MutableLiveData<ShopFS>()
    private val paymentInfo = MutableLiveData<ContentFS>()
    private val firstBanner = MutableLiveData<PaymentNoticeData>()
    private val secondBanner = MutableLiveData<PaymentNoticeData>()
    private val showTextEvent = MutableLiveData<Boolean>()

    fun volume(): LiveData<Float> = volume
    fun shopInfo(): LiveData<ShopFS> = shopInfo
    fun paymentInfo(): LiveData<ContentFS> = paymentInfo
    fun firstBanner(): LiveData<PaymentNoticeData> = firstBanner
    fun secondBanner(): LiveData<PaymentNoticeData> = secondBanner
    fun showTextEvent(): LiveData<Boolean> = showTextEvent

    /** Publishes what the screen shows; null parts leave their views as laid out. */
    fun setData(banner: PaymentComplete?, payment: PaymentCompleteFS?) {
        volume.value = userInteractor.getPaymentVolumeControl()
        payment?.content?.let { content ->
            paymentInfo.value = content
            content.store?.let { shopInfo.value = it }
            showTextEvent.value = true
        }
        val tapped = userInteractor.getBannerPaymentComplete()
        val banners = banner?.notice?.data.orEmpty()
            .filterNot { it.invisibleCondition == true && it.id != null && it.id in tapped }
        banners.getOrNull(0)?.let { firstBanner.value = it }
        banners.getOrNull(1)?.let { secondBanner.value = it }
    }

    /** Stores the tapped banner's id (once). */
    fun onBannerClick(id: Int) {
        val tapped = userInteractor.getBannerPaymentComplete()
        if (id !in tapped) userInteractor.saveBannerPaymentComplete(tapped + id)
    }
}
