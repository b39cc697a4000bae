/*
 * Binds MainActivity's view fields to views in its layout using ButterKnife and clears them again.
 * The constructor lets the base class bind its fields first, then looks up each view by id under
 * the root view and assigns it straight onto the activity's fields. Unbind reverses this, nulling
 * the same fields before letting the base class clear its own. The binding holds the activity in
 * target between the two calls, so unbind can run only once.
 */
package com.torronor.majica.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.activity.BaseApiActivity_ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainActivity_ViewBinding extends BaseApiActivity_ViewBinding {
    /**
     * Activity whose fields are filled; it is set in the constructor and nulled by unbind, which
     * uses null to detect a second unbind.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole window hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        // The base class binds its own fields first. ButterKnife's required lookups throw
        // IllegalStateException naming the quoted field when an id is absent or the view has the
        // wrong type, so a layout missing any of these views fails here rather than later.
        super(target, view);
        this.target = target;
        target.vFragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_navigation_main,
                "field 'vFragmentContainer'", FragmentContainerView.class);
        target.vLayoutTab = Utils.findRequiredView(view, R.id.tab_container, "field 'vLayoutTab'");
        target.vLayoutBottom = Utils.findRequiredView(view, R.id.layout_bottom, "field 'vLayoutBottom'");
        target.vImageBadgeMessage = Utils.findRequiredViewAsType(view, R.id.iv_tab_message_badge,
                "field 'vImageBadgeMessage'", ImageView.class);

        target.vContainerNotice = Utils.findRequiredView(view, R.id.container_notice, "field 'vContainerNotice'");
        target.vRecyclerNotice = Utils.findRequiredViewAsType(view, R.id.rv_notice, "field 'vRecyclerNotice'",
                RecyclerView.class);

        target.vContainerPopupRecommend = Utils.findRequiredView(view, R.id.container_popup_recommend,
                "field 'vContainerPopupRecommend'");
        // Found from the root by a generic id, so if several views share tv_title, the one the
        // search reaches first is bound.
        target.vTitlePopupRecommend = Utils.findRequiredViewAsType(view, R.id.tv_title,
                "field 'vTitlePopupRecommend'", TextView.class);
        target.vImagePopupRecommend = Utils.findRequiredViewAsType(view, R.id.iv_recommend,
                "field 'vImagePopupRecommend'", ShapeableImageView.class);

        target.vContainerBoundRoot = Utils.findRequiredView(view, R.id.container_bound_root,
                "field 'vContainerBoundRoot'");

        target.ivCloseNotice = Utils.findRequiredViewAsType(view, R.id.iv_close_notice, "field 'ivCloseNotice'",
                AppCompatImageView.class);
        target.ivClosePopupRecommend = Utils.findRequiredViewAsType(view, R.id.iv_close_popup_recommend,
                "field 'ivClosePopupRecommend'", AppCompatImageView.class);

        target.clTabHome = Utils.findRequiredViewAsType(view, R.id.cl_tab_home, "field 'clTabHome'",
                ConstraintLayout.class);
        target.clTabCampaign = Utils.findRequiredViewAsType(view, R.id.cl_tab_campaign, "field 'clTabCampaign'",
                ConstraintLayout.class);
        target.clTabCoupon = Utils.findRequiredViewAsType(view, R.id.cl_tab_coupon, "field 'clTabCoupon'",
                ConstraintLayout.class);
        target.clTabStore = Utils.findRequiredViewAsType(view, R.id.cl_tab_store, "field 'clTabStore'",
                ConstraintLayout.class);
        target.clTabMessage = Utils.findRequiredViewAsType(view, R.id.cl_tab_message, "field 'clTabMessage'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target null and throws, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vFragmentContainer = null;
        target.vLayoutTab = null;
        target.vLayoutBottom = null;
        target.vImageBadgeMessage = null;
        target.vContainerNotice = null;
        target.vRecyclerNotice = null;
        target.vContainerPopupRecommend = null;
        target.vTitlePopupRecommend = null;
        target.vImagePopupRecommend = null;
        target.vContainerBoundRoot = null;
        target.ivCloseNotice = null;
        target.ivClosePopupRecommend = null;
        target.clTabHome = null;
        target.clTabCampaign = null;
        target.clTabCoupon = null;
        target.clTabStore = null;
        target.clTabMessage = null;

        // The base class clears its own bindings last, mirroring the constructor's order in
        // reverse.
        super.unbind();
    }
}
