/*
 * Keeps home-screen state and analytics in step with the bottom navigation. Each destination
 * change is matched to a CurrentScreen and its id goes to the home view model. Popup flags may
 * then be reset, the tab's AppsFlyer and Firebase tap events are sent, and a screen-change action
 * is dispatched to the Firestore view model. The fragment's currentRoute is the shared state: it
 * is read here as the previous screen name, overwritten with the new one, and also read by
 * SearchMenuItemClickListener.
 */
package com.torronor.majica.features.home;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.action.UiAction;

import com.torronor.majica.R;
import com.torronor.majica.datalocal2.utils.PopupMoneyManager;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;
import com.torronor.majica.main.api.FireStoreViewModel;

import app.ui.helpers.AppsFlyerTracker;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;

import logging.Logger2;

import tracker.FirebaseAnalyticsTracker;

public final class HomeNavDestinationListener implements NavController.OnDestinationChangedListener {

    public final HomeFragment fragment;

    public HomeNavDestinationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        HomeFragment homeFragment = this.fragment;
        CurrentScreen currentScreen;
        int i = navDestination.getId();
        // Takes the first CurrentScreen whose destinationId equals the new destination. An unknown
        // destination falls back to TAB_SEARCH, so a screen-change action is still built.
        Iterator<CurrentScreen> it = CurrentScreen.screens.iterator();
        while (true) {
            if (!it.hasNext()) {
                currentScreen = null;
                break;
            }
            currentScreen = it.next();
            if (currentScreen.destinationId == i) {
                break;
            }
        }
        if (currentScreen == null) {
            currentScreen = CurrentScreen.TAB_SEARCH;
        }
        UiAction.ChangeScreenAction changeScreenAction = new UiAction.ChangeScreenAction(currentScreen.screenName);
        HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
        int i10 = navDestination.getId();
        homeViewModel.currentDestinationId.j(i10);
        PopupMoneyManager popupMoneyManager = homeFragment.balanceRepository;
        // Throws if balanceRepository was never assigned. By then the destination id has already
        // been handed to the view model, but no popup reset, analytics or dispatch follow.
        if (popupMoneyManager == null) {
            throw new UninitializedPropertyAccessException("lateinit property popupMoneyManager has not been initialized");
        }
        // Clears both popup flags only when the predicate built from this destination returns
        // true.
        if ((Boolean) new HomeFragment$observeNavDestination$onDestinationChangeListener$1$1(navDestination).invoke()) {
            Logger2.DEFAULT.log("Reset flags");
            popupMoneyManager.popupShown = false;
            popupMoneyManager.popupChecked = false;
        }
        int destinationId = navDestination.getId();
        String route;
        // Each tab sends its own AppsFlyer event and picks a route name; the payment tab reports
        // "home". Every tab except the home tab sets homeTabActive to false. Any other destination
        // leaves route null, which skips all tap tracking and leaves currentRoute as it was.
        if (destinationId == R.id.tabHomeFragment) {
            AppsFlyerTracker.trackEvent(homeFragment, "footer.timeline", null, 6);
            route = "timeline";
        } else if (destinationId == R.id.tabCouponFragment) {
            homeFragment.getActivityViewModel().homeTabActive = Boolean.FALSE;
            AppsFlyerTracker.trackEvent(homeFragment, "footer.coupon", null, 6);
            route = "coupon";
        } else if (destinationId == R.id.tabPaymentFragment) {
            homeFragment.getActivityViewModel().homeTabActive = Boolean.FALSE;
            AppsFlyerTracker.trackEvent(homeFragment, "footer.barcode", null, 6);
            route = "home";
        } else if (destinationId == R.id.tabSearchFragment) {
            homeFragment.getActivityViewModel().homeTabActive = Boolean.FALSE;
            AppsFlyerTracker.trackEvent(homeFragment, "footer.search", null, 6);
            route = "ecSearch";
        } else if (destinationId == R.id.tabMyPageFragment) {
            homeFragment.getActivityViewModel().homeTabActive = Boolean.FALSE;
            AppsFlyerTracker.trackEvent(homeFragment, "footer.support", null, 6);
            route = "support";
        } else {
            route = null;
        }
        if (route != null) {
            // The tap is tracked only when the previous screen name doesn't already contain this tab's name.
            if (homeFragment.currentRoute.length() > 0 && kotlin.text.b_2.Y(homeFragment.currentRoute, route, 6) < 0) {
                // An empty currentRoute, as before any tab has been recorded, also skips the
                // event. Otherwise the new route is sent as content and the previous screen name
                // as the Firebase screen name.
                Pair[] pairArr = {new Pair(FirebaseAnalyticsScreenParam.CONTENT, route), new Pair(FirebaseAnalyticsScreenParam.FIREBASE_SCREEN_NAME, homeFragment.currentRoute)};
                FirebaseAnalyticsTracker firebaseAnalyticsTracker = homeFragment.firebaseAnalyticsTracker;
                if (firebaseAnalyticsTracker == null) {
                    throw new UninitializedPropertyAccessException("lateinit property firebaseAnalyticsTracker has not been initialized");
                }
                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_NAVI, kotlin.collections.a_2.g0(pairArr));
            }
            // The timeline and coupon tabs store the view model's remembered sub-screen name
            // instead of the bare route, falling back to "timeline_all" or "coupon_discount" when
            // none is set. For example, opening the coupon tab while couponScreenName is null
            // stores "coupon_discount".
            if (Objects.equals(route, "timeline")) {
                String str = homeFragment.getHomeViewModel().timelineScreenName;
                if (str == null) {
                    str = "timeline_all";
                }
                route = str;
            } else if (Objects.equals(route, "coupon")) {
                String str2 = homeFragment.getHomeViewModel().couponScreenName;
                if (str2 == null) {
                    str2 = "coupon_discount";
                }
                route = str2;
            }

            homeFragment.currentRoute = route;
        }
        ((FireStoreViewModel) homeFragment.fireStoreViewModel.getValue()).dispatch(changeScreenAction);
    }
}
