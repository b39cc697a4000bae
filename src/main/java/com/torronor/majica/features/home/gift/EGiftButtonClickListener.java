/*
 * Handles two e-gift screen buttons chosen by type. Type 0 asks the view model to integrate the
 * e-gift and records the tap with AppsFlyer and Firebase. Any other type opens the link attached
 * to the current alert, if there is one.
 */
package com.torronor.majica.features.home.gift;

import android.view.View;

import gift.EGiftAction;

import analytics.AnalyticsEvents;

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import app.dispatch2.CoroutineBuilders;

import app.ui.helpers.AppsFlyerTracker;

import app.security.phone.AppHelpers;

import loading.BitmapLoader;

import tracker.FirebaseAnalyticsTracker;

public final class EGiftButtonClickListener implements View.OnClickListener {

    /**
     * 0 selects the integrate button; every other value selects the alert-link branch.
     */
    public final int type;
    public final EGiftFragment fragment;

    public EGiftButtonClickListener(EGiftFragment eGiftFragment, int i) {
        this.type = i;
        this.fragment = eGiftFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String linkUrl;
        switch (this.type) {
            case 0:
                final EGiftFragment eGiftFragment = this.fragment;
                EGiftViewModel eGiftViewModel = eGiftFragment.getViewModel();
                final EGiftAction.Integrate action = EGiftAction.Integrate.INSTANCE;
                // The Integrate action is dispatched in a coroutine on the view model's scope, so
                // the analytics below are sent right away without waiting for it to finish.
                CoroutineBuilders.launch(AppHelpers.getViewModelCoroutineScope(eGiftViewModel), null, null, new EGiftViewModel$dispatch$1(eGiftViewModel, action, null), 3);
                AppsFlyerTracker.trackEvent(eGiftFragment, "gift.integration", null, 6);
                FirebaseAnalyticsTracker firebaseAnalyticsTracker = eGiftFragment.getFirebaseAnalyticsTracker();
                AnalyticsEvents.sendAnalyticsEvent(FirebaseAnalyticsScreenParam.INTEGRATE_TYPE, "integrate_egift", firebaseAnalyticsTracker, FirebaseAnalyticsEvent.INTEGRATE);
                break;

            default:
                final EGiftFragment eGiftFragment2 = this.fragment;
                EGiftUIState value = (EGiftUIState) eGiftFragment2.getViewModel().uiState.getValue();
                EGiftErrorUIState eGiftErrorUIState = value.alertNotes;
                // Acts only when the current UI state has alert notes with a non-null link;
                // otherwise the click is ignored. The launch uses the fragment's own lifecycle
                // scope, not its view lifecycle scope.
                if (eGiftErrorUIState != null && (linkUrl = eGiftErrorUIState.linkUrl) != null) {
                    CoroutineBuilders.launch(BitmapLoader.getLifecycleScope(eGiftFragment2), null, null, new EGiftFragment$setupViews$3$1(eGiftFragment2, linkUrl, null), 3);
                    break;
                }
                break;
        }
    }
}
