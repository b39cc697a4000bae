/*
 * Click handler that, on each tap, pushes a Unit signal into the channel and then logs a
 * show-balance tap through the fragment's analytics tracker.
 */
package tabpayment;

import android.view.View;

import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;

import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;

public final class BalanceClickListener implements View.OnClickListener {
    public final SendChannel<Unit> presenter;
    public final TabPaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        SendChannel<Unit> presenterRef = this.presenter;
        TabPaymentFragment fragmentRef2 = this.fragment;
        // trySendBlocking blocks the calling thread until the channel takes the element or is
        // closed, and it returns a result instead of throwing. Because that result is ignored, the
        // analytics event below is logged whether or not the signal was delivered.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(presenterRef, kotlin.Unit.INSTANCE);
        fragmentRef2.getFirebaseAnalyticsTracker().logEvent(FirebaseAnalyticsEvent.TAP_SHOWBALANCE, null);
    }

    public BalanceClickListener(SendChannel<Unit> presenter, TabPaymentFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }
}
