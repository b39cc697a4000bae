/*
 * Opens a debug mode popup from the coupon tab when its target view is long-pressed.
 */
package app.coupon2;

import android.view.View;

import com.torronor.majica.features.home.tabcoupon.TabCouponFragment;
import com.torronor.majica.features.homepopup.DebugModePopup;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.signup.Navigator;

public final class TabCouponLongClickListener implements View.OnLongClickListener {
	public final TabCouponFragment tabCouponFragment;

	public TabCouponLongClickListener(final TabCouponFragment tabCouponFragment) {
		super();
		this.tabCouponFragment = tabCouponFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		TabCouponFragment tabCouponFragment = this.tabCouponFragment;
		// This throws if the fragment field is null, before any popup is shown.
		Intrinsics.checkNotNullParameter(tabCouponFragment, "this$0");

		Navigator.showPopup(tabCouponFragment, new DebugModePopup());
		// Returning true marks the long press as handled, so it is not also delivered as a regular
		// click.
		return true;
	}
}
