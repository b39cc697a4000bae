/*
 * Shows a maintenance screen with the user's card image, point and money balances, and a message
 * taken from the fragment arguments. Each onStart asks the view model to load maintenance
 * information, and the observer then fills the screen, loading the card image or falling back to
 * the view model's stored last card when the load fails. A one-second timer made in initView
 * writes the current time to tvTime while a card with expansion is shown, and resetView or
 * onDestroyView stops it. An abnormal-error event opens an alert whose confirm button shows
 * CardDisabilityDialog.
 */
package com.torronor.majica.ui.main.maintenance

import android.os.Handler
import android.os.Looper
import com.torronor.majica.R
import com.torronor.majica.databinding.MaintenanceBinding
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadCard
import com.torronor.majica.extension.loadLastCard
import com.torronor.majica.extension.setOnDebounceClickListener
import com.torronor.majica.extension.setTextMoney
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.main.home.popup.CardDisabilityDialog
import com.torronor.majica.ui.main.home.popup.CardShowDialog
import com.torronor.majica.util.CountdownTimer
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.StoreMarkerUtils
import me.prilarel.domain.pojo.MaintainInformation
import me.prilarel.domain.pojo.Majica1
import me.prilarel.domain.pojo.Pass
import me.prilarel.domain.transform.toLastCard
import me.prilarel.common.livedata.observeNonNull

class MaintenanceFragment : BaseApiBindingFragment<MaintenanceViewModel, MaintenanceBinding>() {

    /**
     * Created in initView and started only when a card with expansion is displayed, so the image
     * callbacks expect initView to have run first.
     */
    private var timer: CountdownTimer? = null

    /**
     * Set before the alert opens and cleared in its confirm callback; while it is true, later
     * abnormal-error events are dropped.
     */
    private var isDialogShowing = false

    override val layoutResId: Int = R.layout.fragment_maintenance

    override val screenName: String = "mainte_majica_available"

    /**
     * Stops the clock, hides the time and removes the tap handler. It uses bindingOrNull because
     * it also runs from image callbacks that can fire after the view is gone.
     */
    private fun resetView() {
        timer?.stop()
        bindingOrNull?.tvTime?.hide()
        bindingOrNull?.clCard?.setOnClickListener(null)
    }

    private val message: String?
        get() = arguments?.getString("message")

    private fun bindCardImage(
        pass: Pass?
    ) {
        // A null pass or card also counts as expansion, because null != 0 is true.
        val isExpansion = pass?.card?.expansion != 0
        binding.ivCard.loadCard(
            url = pass?.card?.homeHorizontalImage2xUrl,
            onSuccess = {
                if (!isExpansion) {
                    resetView()
                } else {
                    timer?.start()
                    bindingOrNull?.tvTime?.show()
                    bindingOrNull?.clCard?.setOnDebounceClickListener {
                        showPopup(CardShowDialog.newInstance(
                            pass?.card?.horizontalImage2xUrl,
                            pass?.card?.passFontColor
                        ))
                    }
                }
                pass?.toLastCard(isExpansion)?.run {
                    // Stores the card built from this pass, so a later failed load can fall back
                    // to it.
                    viewModel.setLastCard(this)
                }
            },
            onFailure = {
                val lastCard = viewModel.getLastCard()
                if (lastCard == null) {
                    // With no stored card to fall back on, an error image is shown and the time
                    // and tap popup stay off.
                    bindingOrNull?.ivCard?.setImageResource(R.drawable.ic_error_card_wrap)
                    resetView()
                } else {
                    // Load the last card image on the main thread
                    Handler(Looper.getMainLooper()).post {
                        // The clock and the detail popup return only when the stored card image
                        // loads and its isShowDateTime is set; otherwise the card area is reset.
                        if (loadLastCard(bindingOrNull?.ivCard, lastCard) && lastCard.isShowDateTime) {
                            timer?.start()
                            bindingOrNull?.tvTime?.show()
                            bindingOrNull?.clCard?.setOnDebounceClickListener {
                                showPopup(CardShowDialog.newInstance(lastCard.detailCardUrl, lastCard.detailTextColor))
                            }
                        } else {
                            resetView()
                        }
                    }
                }

            }
        )
        // Saves the horizontal image URL as soon as loading starts, whatever the load's outcome;
        // it is skipped if the fragment has no context.
        context?.run {
            StoreMarkerUtils.saveHorizontalImageUrl(this, pass?.card?.horizontalImage2xUrl)
        }
    }

    private fun showMaintainInfo(maintainInfo: MaintainInformation) {
        binding.svContainer.show()
        bindCardImage(maintainInfo.pass)

        maintainInfo.majica1?.run { showPoints(this) }
        // This uses the same test as bindCardImage, so the charge button also shows when the pass
        // or card is null.
        if (maintainInfo.pass?.card?.expansion != 0) {
            binding.llHomeButtonCharge.show()
            binding.llHomeButtonCharge.setOnDebounceClickListener {
                viewModel.openPolicyUrl("native://movepage?name=web_charge_policy")
            }
        } else {
            binding.llHomeButtonCharge.hide()
        }
    }

    private fun showPoints(majica1: Majica1) {
        // Each balance is written only when present; a null value leaves the previous text in
        // place.
        majica1.pointTotal?.let {
            binding.tvPointBalance.setTextMoney(it.toInt())
        }
        majica1.money?.balance?.let {
            binding.tvMoneyBalance.setTextMoney(it.toInt())
        }

    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.maintainInfoLiveData.observeNonNull(viewLifecycleOwner) { maintainInformation ->
            showMaintainInfo(maintainInformation)
        }
        // first decides the outcome: true opens the URL in second, while false shows an alert with
        // empty strings.
        viewModel.urlLiveData2.observeNonNull(viewLifecycleOwner) {
            if (it.first) {
                appActivityNavigator.openUrl(it.second)
            } else {
                appActivityNavigator.showAlertMessage("", false, "")
            }
        }
        viewModel.abnormalErrorLiveData.observeNonNull(viewLifecycleOwner) {
            if (isDialogShowing) {
                return@observeNonNull
            }
            trackPopupView("disability_announce_popup")
            // Nothing more is opened while a CardDisabilityDialog tagged with its class name is
            // already visible.
            childFragmentManager.findFragmentByTag(CardDisabilityDialog::class.java.name)?.takeIf { it.isVisible }
                ?: run {
                    isDialogShowing = true
                    DialogUtil.instance.showAlertDialog(
                        context,
                        getString(R.string.title_dialog_message),
                        getString(R.string.title_card_cache_dialog_description),
                        getString(R.string.title_card_cache_dialog_button_ok)
                    ) {
                        // The !! makes this throw unless a last card has been stored. Choosing
                        // maintenance in the dialog hands the result back through setMaintainInfo.
                        CardDisabilityDialog.newInstance(viewModel.getLastCard()!!,
                            onMaintain = {
                                viewModel.setMaintainInfo(it)
                            })
                            .showSafely(childFragmentManager)
                        isDialogShowing = false
                    }
                }
        }
    }

    override fun initView() {
        super.initView()

        binding.textMessage.text = message

        // Ticks every 1000 ms, writing the current time into tvTime.
        timer = CountdownTimer(1000L).apply {
            setAction {
                bindingOrNull?.tvTime?.text = DateUtils.getTimeNow()
            }
        }
    }

    override fun onDestroyView() {
        // Stopped before the view is torn down, so the timer action no longer runs against the
        // view.
        timer?.stop()

        super.onDestroyView()
    }

    override fun onStart() {
        // Called on every start, so the information is reloaded each time the fragment becomes
        // visible again.
        viewModel.loadMaintainInfo()
        super.onStart()
    }
}
