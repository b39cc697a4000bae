/*
 * Shows the payment-complete screen. It reads a banner and a JSON-encoded payment content from the
 * fragment arguments and hands them to the view model. It then renders the shop, payment figures,
 * two banners and a description as the view model's LiveData emits. A volume emission plays a
 * completion sound after raising the music stream; the user's level is saved first and put back
 * when the sound ends or the fragment stops. The volumeRestored flag ties playMusic, the
 * completion listener, restoreVolume and onStop together, so the saved level is captured once and
 * restored once per playback.
 */
package com.torronor.majica.ui.main.home.paymentsuccess

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentPaymentCompleteBinding
import com.torronor.majica.extension.addCorner
import com.torronor.majica.extension.formatNumber
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.extension.visible
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.util.StoreMarkerUtils
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.util.GsonHelper
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PaymentNoticeData
import me.prilarel.firebase.pojo.ContentFS
import me.prilarel.firebase.pojo.PaymentCompleteFS
import me.prilarel.firebase.pojo.ShopFS
import me.prilarel.common.livedata.observeNonNull

class PaymentCompleteFragment :
        BaseApiBindingFragment<PaymentCompleteViewModel, FragmentPaymentCompleteBinding>() {

    /**
     * Read from the arguments in onViewModelReady and passed to the view model in initView; null
     * when the argument is absent.
     */
    private var bannerPayment: PaymentComplete? = null
    /**
     * Decoded from the JSON string argument using PaymentCompleteFsTypeToken.
     */
    private var paymentContent: PaymentCompleteFS? = null
    private var player: MediaPlayer? = null
    private var audioManager: AudioManager? = null
    /**
     * Music stream level saved before the sound raises it, written back by restoreVolume.
     */
    private var originalVolume: Int = 0
    /**
     * Stream level used while the sound plays, set in acquireAudioManager; for example, a maximum
     * of 15 gives (15 * 0.4).toInt() = 6.
     */
    private var targetVolume: Int = 0
    override val layoutResId: Int get() = R.layout.fragment_payment_complete
    override val screenName: String get() = "payment_comp"
    /**
     * True while the stream is at the user's own level; false from the moment playMusic changes it
     * until the completion listener or onStop restores it.
     */
    private var volumeRestored: Boolean = true

    private fun bindBanners() {
        // Both banner buttons run the same steps on their own banner: report the id, send the
        // analytics tag, open the URL, then log tap_banner and the Popinfo event. Each step
        // rereads the LiveData value, so a null banner skips the first three steps, but both
        // events are still sent with an empty tag.
        binding.ivFirstBannerClickBackgroundButton.setOnSingleClickListener {
            viewModel.firstBanner().value?.id?.let { viewModel.onBannerClick(it.toInt()) }
            viewModel.firstBanner().value?.analyticsTag?.let { sendTrackingAA(it) }
            viewModel.firstBanner().value?.url?.let { appActivityNavigator.openUrl(it) }
            trackEvent(
                "tap_banner",
                mapOf("campaign_info" to (viewModel.firstBanner().value?.analyticsTag ?: "")),
                true
            )
            sendTrackingAlnovan(
                "membercard.done.banner",
                listOf(PopinfoEventItem("campaign_info", viewModel.firstBanner().value?.analyticsTag ?: ""))
            )
        }
        binding.ivSecondBannerClickBackgroundButton.setOnSingleClickListener {
            viewModel.secondBanner().value?.id?.let { viewModel.onBannerClick(it.toInt()) }
            viewModel.secondBanner().value?.analyticsTag?.let { sendTrackingAA(it) }
            viewModel.secondBanner().value?.url?.let { appActivityNavigator.openUrl(it) }
            trackEvent(
                "tap_banner",
                mapOf("campaign_info" to (viewModel.secondBanner().value?.analyticsTag ?: "")),
                true
            )
            sendTrackingAlnovan(
                "membercard.done.banner",
                listOf(PopinfoEventItem("campaign_info", viewModel.secondBanner().value?.analyticsTag ?: ""))
            )
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Each emission plays the sound once.
        viewModel.volume().observeNonNull(viewLifecycleOwner, ::playMusic)
        viewModel.shopInfo().observeNonNull(viewLifecycleOwner, ::showShopInfo)
        viewModel.firstBanner().observeNonNull(viewLifecycleOwner, ::showBannerFirst)
        viewModel.secondBanner().observeNonNull(viewLifecycleOwner, ::showBannerSecond)
        viewModel.paymentInfo().observeNonNull(viewLifecycleOwner, ::showPaymentInfo)
        viewModel.showTextEvent().observeNonNull(viewLifecycleOwner, ::showTextFirebase)
    }

    private fun playMusic(volumePaymentComplete: Float) {
        // Calculate the new music level (range between 0.0 and 1.0)
        val newVolume = volumePaymentComplete / PERCENT_SCALE
        audioManager?.let { am ->
            if (volumeRestored) {
                this.originalVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            am.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    targetVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE,
            )
        }
        // Set even when audioManager is null, in which case the later restore does nothing.
        volumeRestored = false
        player =
                MediaPlayer.create(context, R.raw.sound_payment_complete).apply {
                    // The emitted value only sets the player gain, while the stream stays at
                    // targetVolume; for example, an emission of 50 gives 50 / 100 = 0.5 on both
                    // channels.
                    this?.setVolume(newVolume, newVolume)
                    this?.start()
                    this?.setOnCompletionListener {
                        // Setting the flag first keeps onStop from restoring a second time.
                        volumeRestored = true
                        // Set back to the original volume
                        restoreVolume()
                    }
                }
    }
    private fun restoreVolume() {
        audioManager?.let { am ->
            am.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    originalVolume,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE,
            )
        }
    }

    /**
     * Until this runs, audioManager is null and playMusic plays at the current stream level
     * without saving or changing it.
     */
    private fun acquireAudioManager() {
        audioManager =
                requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //Set target for music volume is 40% of max
        audioManager?.let { am ->
            targetVolume =
                    (am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * MAX_VOLUME_RATIO)
                            .toInt()
        }
    }

    override fun initView() {
        super.initView()
        acquireAudioManager()
        // Uses the fields filled in onViewModelReady; if that has not run yet, both are passed as
        // null.
        viewModel.setData(bannerPayment, paymentContent)
        bindBanners()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewModelReady(savedState: Bundle?) {
        super.onViewModelReady(savedState)
        arguments?.run {
            bannerPayment = getParcelable("key_banner_payment")
            val contentPayment = getString("key_content_payment")
            paymentContent = GsonHelper.fromJson(contentPayment, PaymentCompleteFsTypeToken().type)
        }
    }

    private fun showBannerFirst(data: PaymentNoticeData) {
        // The tap target becomes visible together with the image, only once banner data arrives.
        binding.ivFirstBannerClickBackgroundButton.visible()
        binding.ivFirstBanner.apply {
            visible()
            addCorner(resources.getDimension(R.dimen.dimen_15))
            loadImageUrl(data.thumbnailUrl)
        }
    }

    private fun showBannerSecond(data: PaymentNoticeData) {
        binding.ivSecondBannerClickBackgroundButton.visible()
        binding.ivSecondBanner.apply {
            visible()
            addCorner(resources.getDimension(R.dimen.dimen_15))
            loadImageUrl(data.thumbnailUrl)
        }
    }

    /**
     * Each figure is turned into text and passed through formatNumber; purchase and majica are
     * nullable.
     */
    private fun showPaymentInfo(fs: ContentFS) = binding.apply {
        tvTimePayment.text = fs.purchase?.issuedat
        tvAmount.text = fs.purchase?.totalAmount.toString().formatNumber()
        tvAmountEligible.text = fs.purchase?.amount.toString().formatNumber()
        tvGrantPoint.text = fs.purchase?.grant?.totalPoint.toString().formatNumber()
        tvPointBalance.text = fs.majica?.pointTotal.toString().formatNumber()
    }

    private fun showShopInfo(fs: ShopFS) = binding.apply {
        fs.name?.let {
            tvShopName.text = it
        }
        // Only an explicit true uses the bundled icon picked by business category; false or null
        // loads iconPathH as an image URL.
        if(fs.useLocalImage == true){
            ivIconShop.setBackgroundResource(StoreMarkerUtils.getShopIconRes(requireContext(), fs.businessCategory))
        } else {
            ivIconShop.loadImageUrl(fs.iconPathH)
        }
    }

    /**
     * Every emission sets the same fixed description string.
     */
    private fun showTextFirebase(b: Boolean) = binding.apply {
        tvPaymentDescription.text = getString(R.string.desc_payment_complete)
    }

    override fun onDestroyView() {
        // Frees the player's native resources; onStop only resets it.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Stop is called only while playing, and reset then returns the player to its idle state
        // either way.
        if (player?.isPlaying == true) {
            player?.stop()
        }
        player?.reset()
        // Covers leaving the screen mid-playback, when the completion listener never fires, so the
        // user's level still comes back.
        if (!volumeRestored) {
            restoreVolume()
            volumeRestored = true
        }
        super.onStop()
    }

    companion object {
        /**
         * Converts the emitted percentage to MediaPlayer's 0.0–1.0 gain.
         */
        private const val PERCENT_SCALE = 100
        private const val MAX_VOLUME_RATIO = 0.4f
    }
}
