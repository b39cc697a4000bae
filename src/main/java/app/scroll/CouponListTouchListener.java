package app.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;

/**
 * Passes every touch on the list to the view model as an OnTouchAction.
 */
public final class CouponListTouchListener implements View.OnTouchListener {
    public final CouponListFragment fragment;

    public CouponListTouchListener(CouponListFragment couponListFragment) {
        this.fragment = couponListFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isActionUp;
        // 1 is MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            isActionUp = true;
        } else {
            isActionUp = false;
        }
        this.fragment.getCouponListViewModel().dispatch(new CouponListAction.OnTouchAction(isActionUp));
        // Returning false leaves the event unconsumed, so the view still handles scrolling and
        // clicks.
        return false;
    }
}
