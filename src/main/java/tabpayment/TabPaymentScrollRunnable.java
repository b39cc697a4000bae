/*
 * Runnable chosen by kind: 0 scrolls the upper banner list back to position 0, and any other value
 * runs the fragment's primary list callback.
 */
package tabpayment;

import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

public final class TabPaymentScrollRunnable implements Runnable {
    public final int kind;
    public final TabPaymentFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().rvPaymentBannerUpper.scrollToPosition(0);
                return;
            default:
                // The callback is read at run time, and a null callback makes the run a no-op.
                Runnable runnable = this.fragment.getPrimaryListCallback();
                if (runnable != null) {
                    runnable.run();
                }
                return;
        }
    }

    public TabPaymentScrollRunnable(TabPaymentFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }
}
