/*
 * Sends analytics events from a fragment. Every trackEvent overload funnels into the four-argument
 * method, which passes the name and an optional parameter map to AlnovanTracking using the
 * fragment's context. syncAppsFlyer first sets the AppsFlyer customer user id, then logs each
 * server-supplied event through the AppsFlyer SDK. Both paths call requireContext, so they must
 * run while the fragment is attached.
 */
package app.ui.helpers;

import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.torronor.majica.domain.model.register.Appsflyer;
import com.torronor.majica.domain.model.register.Event;
import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import java.util.Map;

public final class AppsFlyerTracker {
    /**
     * Worked case: mask 2 gives 2 & 2 = 2, so params stays null even when a map was given. Mask 0
     * passes the map through unchanged. No other bit of the mask is read.
     */
    public static final void trackEvent(final Fragment fragment, final String eventName, final Map map, final int mask) {
        // бит 0x2 в mask означает, что параметры события не переданы
        Map params = null;
        if ((mask & 0x2) == 0x0) {
            params = map;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        AlnovanTracking.INSTANCE.trackEventWithMap(fragment.requireContext(), eventName, params, null);
    }

    /** An event with parameters; a null map sends none. */
    public static final void trackEvent(final Fragment fragment, final String eventName, final Map map) {
        trackEvent(fragment, eventName, map, 0);
    }

    /** An event without parameters. */
    public static final void trackEvent(final Fragment fragment, final String eventName) {
        trackEvent(fragment, eventName, null, 2);
    }

    /**
     * Кастомные события для AppsFlyer
     */
    public static final void syncAppsFlyer(final Fragment fragment, final Appsflyer appsflyer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appsflyer, "data");
        final AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // The customer user id is set before any event is logged, so the events below are sent
        // after it. It is set even when the event list is empty.
        instance.setCustomerUserId(appsflyer.getCuid());
        if (!appsflyer.getEvents().isEmpty()) {
            timber.log.Timber.Forest.d("setAppsFlyer: data.events = " + appsflyer.getEvents());
            for (final Event event : appsflyer.getEvents()) {
                // Each event is sent separately with its own listener. Results are only written to
                // the debug log, and nothing is retried here.
                AppsFlyerLib.getInstance().logEvent(fragment.requireContext(), event.getEventName(), (Map) event.getEventParams(), new AppsFlyerRequestListener() {
                    @Override
                    public final void onError(final int errorCode, final String errorMessage) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        timber.log.Timber.Forest.d("Apps Flyer: " + errorCode + " - " + errorMessage);
                    }

                    @Override
                    public final void onSuccess() {
                        timber.log.Timber.Forest.d("Apps Flyer: Success");
                    }
                });
            }
        }
    }
}
