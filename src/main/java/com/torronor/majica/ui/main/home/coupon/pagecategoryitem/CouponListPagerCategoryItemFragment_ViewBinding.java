/*
 * Looks up a RecyclerView and a TextView in the fragment's inflated view and stores them in the
 * fragment's fields, then sets them back to null in unbind. The constructor must run first, and
 * unbind may run only once per binding.
 */
package com.torronor.majica.ui.main.home.coupon.pagecategoryitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class CouponListPagerCategoryItemFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private CouponListPagerCategoryItemFragment target;

  @UiThread
  public CouponListPagerCategoryItemFragment_ViewBinding(CouponListPagerCategoryItemFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and the quoted field name goes into that message.
    target.vCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'vCategoryList'", RecyclerView.class);
    target.vTextListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'vTextListEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListPagerCategoryItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCategoryList = null;
    target.vTextListEmpty = null;

    super.unbind();
  }
}
