/*
 * Forwards every touch on the view to CouponListViewModel as an OnTouchAction, flagged true for
 * ACTION_UP and false for every other action.
 */
package app.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

public final class CouponListTouchListener implements View.OnTouchListener {
    public final CouponListFragment fragment;

    public CouponListTouchListener(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isActionUp;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            isActionUp = true;
        } else {
            isActionUp = false;
        }
        this.fragment.getCouponListViewModel().dispatch(new CouponListAction.OnTouchAction(isActionUp));
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
