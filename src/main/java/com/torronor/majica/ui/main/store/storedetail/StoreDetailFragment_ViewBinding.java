/*
 * Binds the six views a StoreDetailFragment uses: the my-store button, the content container, the
 * tab strip with its ViewPager, the shop name and the detail image. The base API fragment binding
 * runs first in the constructor and last in unbind. Base views are therefore set before these
 * views and are cleared after them.
 */
package com.torronor.majica.ui.main.store.storedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.AutofitTextView;
import com.torronor.majica.ui.view.PagerSlidingTabStrip;

public final class StoreDetailFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private StoreDetailFragment target;

  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View view) {
    super(target, view);
    this.target = target;

    // The view under btnMyStore must be the app's AutofitTextView, or this typed lookup fails.
    target.vMyStore = Utils.findRequiredViewAsType(view, R.id.btnMyStore, "field 'vMyStore'", AutofitTextView.class);
    target.vContent = Utils.findRequiredViewAsType(view, R.id.llContentContainer, "field 'vContent'", LinearLayout.class);
    target.vViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'vViewPager'", ViewPager.class);
    target.vTabs = Utils.findRequiredViewAsType(view, R.id.pagerSlidingTabStrip, "field 'vTabs'", PagerSlidingTabStrip.class);
    target.vNameStore = Utils.findRequiredViewAsType(view, R.id.tvShopName, "field 'vNameStore'", TextView.class);
    target.vShopDetail = Utils.findRequiredViewAsType(view, R.id.imvShopDetail, "field 'vShopDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw.
    this.target = null;

    target.vMyStore = null;
    target.vContent = null;
    target.vViewPager = null;
    target.vTabs = null;
    target.vNameStore = null;
    target.vShopDetail = null;

    super.unbind();
  }
}
