package tabpayment;

import android.view.View;

import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;

import kotlinx.coroutines.channels.SendChannel;

public final class BalanceClickListener implements View.OnClickListener {
    public final kotlinx.coroutines.channels.ProducerScope presenter;
    public final TabPaymentFragment fragment;

    @Override
    public final void onClick(View view) {
        SendChannel presenterRef = this.presenter;
        TabPaymentFragment fragmentRef2 = this.fragment;
        // The presenter is notified before the tap is logged. The analytics event carries no
        // parameters.
        presenterRef.trySend(kotlin.Unit.INSTANCE);
        fragmentRef2.getFirebaseAnalyticsTracker().logEvent(FirebaseAnalyticsEvent.TAP_SHOWBALANCE, null);
    }

    public BalanceClickListener(kotlinx.coroutines.channels.ProducerScope presenter, TabPaymentFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }
}
