/*
 * Handles the search menu item. It first logs a Firebase navigation tap when the user arrives from
 * another recorded screen. It then finds the "search" entry in the home model's EC global menu and
 * launches a coroutine that opens one of that entry's two links. Which link is used depends on
 * whether both camera and storage permissions are granted at click time. The previous screen name
 * comes from the HomeFragment currentRoute field that HomeNavDestinationListener maintains.
 */
package com.torronor.majica.features.home;

import android.net.Uri;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleOwner;

import com.torronor.majica.domain.model.HomeInformation;
import com.torronor.majica.domain.model.home.EC;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import compat.Resources2;

import app.dispatch2.CoroutineBuilders;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;

import app.loader.LoaderUiState;

import loading.BitmapLoader;

import tracker.FirebaseAnalyticsTracker;

public final class SearchMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final HomeFragment fragment;

    public SearchMenuItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EC.GlobalMenu globalMenu = null;
        HomeFragment homeFragment = this.fragment;
        // This test is exact equality with "ecSearch", unlike the tab listener's, so being on the
        // search tab already suppresses the event; an empty currentRoute suppresses it too.
        if (homeFragment.currentRoute.length() > 0 && !Objects.equals("ecSearch", homeFragment.currentRoute)) {
            Pair[] pairArr = {new Pair(FirebaseAnalyticsScreenParam.CONTENT, "ecSearch"), new Pair(FirebaseAnalyticsScreenParam.FIREBASE_SCREEN_NAME, homeFragment.currentRoute)};
            FirebaseAnalyticsTracker firebaseAnalyticsTracker = homeFragment.firebaseAnalyticsTracker;
            if (firebaseAnalyticsTracker == null) {
                // The tracker check comes before the menu lookup, so an unset tracker stops the
                // click before any navigation starts.
                throw new UninitializedPropertyAccessException("lateinit property firebaseAnalyticsTracker has not been initialized");
            }
            firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_NAVI, kotlin.collections.a_2.g0(pairArr));
        }


        HomeInformation homeInformation = (HomeInformation) ((LoaderUiState) homeFragment.getHomeViewModel().getUiStateFlow().getValue()).content;
        if (homeInformation != null) {
            EC ec = homeInformation.getEc();
            if (ec != null) {
                Iterable<EC.GlobalMenu> globalMenus = ec.getGlobalMenu();
                if (globalMenus != null) {
                    Iterator<EC.GlobalMenu> it = globalMenus.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // The reset is needed because the loop reuses globalMenu; without it,
                            // a list with no "search" entry would leave the last item selected.
                            globalMenu = null;
                            break;
                        }
                        globalMenu = it.next();
                        if (Objects.equals(globalMenu.getMenuId(), "search")) {
                            break;
                        }
                    }
                }
            }
        }
        if (globalMenu != null) {
            // With camera and storage permissions granted the search link opens directly, otherwise the consent-off link.
            boolean hasPermissions = Resources2.checkSelfPermission(homeFragment.requireContext(), "android.permission.CAMERA") == 0 && Resources2.checkSelfPermission(homeFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            // Both checks must return 0, PERMISSION_GRANTED, to use the path or link; if either
            // permission is denied, getCameraConsentOffLink is used.
            String link = hasPermissions ? globalMenu.getPathOrLink() : globalMenu.getCameraConsentOffLink();
            Uri uriParse = link != null ? Uri.parse(link) : null;
            // If the chosen field is null, nothing is launched, even when the other field holds a
            // link.
            if (uriParse != null) {
                LifecycleOwner lifecycleOwner = homeFragment.getViewLifecycleOwner();
                CoroutineBuilders.launch(BitmapLoader.getLifecycleScope(lifecycleOwner), null, null, new HomeFragment$handleExternalConnector$2$1$1(homeFragment, uriParse, null), 3);
            }
        }
        // Always returns true, telling the menu the click was consumed, whether or not anything
        // was opened.
        return true;
    }
}
