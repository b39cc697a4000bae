/*
 * Observes SplashViewModel's four streams, and every startup outcome ends in navigateToMain.
 * navigateToMain combines a result triple with the push extras from the launching intent and opens
 * the main screen. A home result navigates straight away. A popup event first shows an alert and
 * then a CardDisabilityDialog whose callbacks navigate. A disability event shows
 * TutorialErrorDialogFragment and navigates with an all-null triple when it completes. The
 * popupShowing flag and fragment-tag lookups keep repeated events from stacking dialogs.
 */
package com.torronor.majica.ui.splash

import com.torronor.majica.R
import com.torronor.majica.ui.base.activity.BaseActivity
import com.torronor.majica.ui.main.home.popup.CardDisabilityDialog
import com.torronor.majica.ui.main.tutorial.error.TutorialErrorDialogFragment
import com.torronor.majica.util.AnalyticsTracker
import com.torronor.majica.util.DialogUtil
import logging.Logger
import me.prilarel.common.api.DataNotice
import me.prilarel.common.api.Notice
import me.prilarel.domain.pojo.HomeData
import me.prilarel.common.livedata.observeNonNull

class SplashActivity : BaseActivity<SplashViewModel>() {
    override val layoutResId: Int = 0
    override val screenName: String = "splash"

    /**
     * Set to true before the alert is shown and back to false in the alert's button callback after
     * the card dialog is shown. While it is true, further popup events are ignored.
     */
    private var popupShowing = false

    override fun bindViewModel() {
        viewModel.successLiveData.observeNonNull(this) {
            Logger.d("Neolane registerDeviceTokenLiveData success")
        }
        viewModel.homeResult.observeNonNull(this) {
            navigateToMain(it)
        }
        viewModel.popup.observeNonNull(this) {
            if (!popupShowing) {
                AnalyticsTracker.trackEvent("disability_announce_popup")
                val popup = supportFragmentManager.findFragmentByTag(CardDisabilityDialog::class.java.name)
                // This is a second guard: the dialog is skipped when a CardDisabilityDialog under
                // its class-name tag is already on screen.
                if (popup == null || !popup.isVisible) {
                    setTheme(R.style.AppTheme)
                    popupShowing = true
                    DialogUtil.showAlertDialog(
                        this,
                        getString(R.string.title_dialog_message),
                        getString(R.string.title_card_cache_dialog_description),
                        getString(R.string.title_card_cache_dialog_button_ok)
                    ) {
                        CardDisabilityDialog.newInstance(
                            viewModel.getLastCard(),
                            isFromSplash = true,
                            onCardLoaded = { navigateToMain(Triple(it.first, null, it.second)) },
                            onError = {
                                navigateToMain(Triple(null, Notice(data = DataNotice(title = it.first, message = it.second)), null))
                            }
                        ).showSafely(supportFragmentManager)
                        popupShowing = false
                    }
                }
            }
        }
        viewModel.disability.observeNonNull(this) {
            val disabilityPopup =
                supportFragmentManager.findFragmentByTag(TutorialErrorDialogFragment::class.java.name)
            // Same guard for the tutorial error dialog: it is shown only when no visible fragment
            // carries its class-name tag.
            if (disabilityPopup == null || !disabilityPopup.isVisible) {
                setTheme(R.style.AppTheme)
                TutorialErrorDialogFragment.newInstance(onComplete = {
                    navigateToMain(Triple(null, null, null))
                }).showSafely(supportFragmentManager)
            }
        }
    }

    /**
     * The triple is ordered as home data, notice, uid. Home data is split into homeInformation and
     * homePopup, and any of the three may be null.
     */
    private fun navigateToMain(
        triple: Triple<HomeData?, Notice?, String?>
    ) {
        val isAlnoVan = intent.getBooleanExtra("alnovan_fcm", false)
        val deepLinkUrl = intent.getStringExtra("alnovan_url")
        // A missing extra gives false, null and 0 for these three values, so a normal launch
        // passes isFormFCM false and no deep link.
        val alnovanId = intent.getLongExtra("alnovan_id", 0)
        Logger.d("APV=========================gotoMain isAlnoVan::$isAlnoVan __  $deepLinkUrl")
        activityNavigator.openMain(
            homeInformation = triple.first?.homeInformation,
            homePopup = triple.first?.homePopup,
            notice = triple.second,
            uid = triple.third,
            isFormFCM = isAlnoVan,
            deepLinkUrl = deepLinkUrl,
            alnovanId = alnovanId
        )
    }
}
