/*
 * Runnable whose behavior is chosen by an integer kind. With 0 it scrolls the payment banner list
 * to its first item, with 1 it runs the fragment's secondary list callback, and with any other
 * value it runs the fragment's pending callback.
 */
package tabpayment;

import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

public final class TabPaymentCallbackRunnable implements Runnable {
    public final int kind;
    public final TabPaymentFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().rvPaymentBanner.scrollToPosition(0);
                return;
            case 1: {
                // Both callback branches read the callback at run time and do nothing when it is
                // null.
                Runnable runnable = this.fragment.getSecondaryListCallback();
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            default: {
                Runnable runnable = this.fragment.getPendingCallback();
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }

    public TabPaymentCallbackRunnable(TabPaymentFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }
}
