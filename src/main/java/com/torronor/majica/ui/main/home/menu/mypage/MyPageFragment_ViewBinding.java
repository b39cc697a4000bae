/*
 * Connects thirty-nine widgets of MyPageFragment's layout to its fields through ButterKnife's
 * required lookups, and releases them on unbind. The widget classes vary more than in the other
 * bindings. They include RelativeLayout, LinearLayout and ConstraintLayout containers, a
 * NestedScrollView, two RecyclerViews, a MaterialCardView, an AppCompatImageView, and the
 * project's RankBarView, LoadingWebView and LinkTextView. The parent binding runs first, and each
 * id is checked for both presence and class. unbind clears this reference, nulls all thirty-nine
 * fields in the order they were set, then calls the parent's unbind.
 */
package com.torronor.majica.ui.main.home.menu.mypage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.RankBarView;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.torronor.majica.ui.view.web.LoadingWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public final class MyPageFragment_ViewBinding extends BaseApiFragment_ViewBinding
{
    /**
     * Held from construction until unbind and null afterwards, which unbind uses to refuse a
     * second call.
     */
    private MyPageFragment boundFragment;

    /**
     * Main-thread constructor; view is the root whose subtree is searched for all thirty-nine ids
     * after the parent has bound its fields.
     */
    @UiThread
    public MyPageFragment_ViewBinding(MyPageFragment boundFragment, View view)
    {
        super(boundFragment, view);
        this.boundFragment = boundFragment;

        // findViewById also matches the view it is called on, so rl_root may name the root view
        // itself as well as a descendant.
        boundFragment.vLayoutRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'vLayoutRoot'", RelativeLayout.class);
        boundFragment.vMajicaScroll = Utils.findRequiredViewAsType(view, R.id.ns_majica_detail, "field 'vMajicaScroll'", NestedScrollView.class);
        boundFragment.vMoneyBalance = Utils.findRequiredViewAsType(view, R.id.tv_money_balance, "field 'vMoneyBalance'", TextView.class);
        boundFragment.vDayValidity = Utils.findRequiredViewAsType(view, R.id.tv_day_validity, "field 'vDayValidity'", TextView.class);
        // Containers and the texts inside them are separate lookups; nothing here checks that
        // tv_money_expire actually sits within ll_money_expire.
        boundFragment.vLayoutMoneyExpire = Utils.findRequiredViewAsType(view, R.id.ll_money_expire, "field 'vLayoutMoneyExpire'",
                LinearLayout.class);
        boundFragment.vMoneyExpire = Utils.findRequiredViewAsType(view, R.id.tv_money_expire, "field 'vMoneyExpire'", TextView.class);
        boundFragment.vAlertMessage = Utils.findRequiredViewAsType(view, R.id.tv_alert_message, "field 'vAlertMessage'", TextView.class);
        boundFragment.vAlertDescription = Utils.findRequiredViewAsType(view, R.id.tv_alert_description, "field 'vAlertDescription'",
                TextView.class);
        boundFragment.vLayoutAlert = Utils.findRequiredViewAsType(view, R.id.rl_alert, "field 'vLayoutAlert'", RelativeLayout.class);
        boundFragment.vExpireNormalPoint = Utils.findRequiredViewAsType(view, R.id.tv_expire_normal_point, "field 'vExpireNormalPoint'",
                TextView.class);
        boundFragment.vLayoutExpireUsual = Utils.findRequiredViewAsType(view, R.id.ll_expire_usual, "field 'vLayoutExpireUsual'",
                LinearLayout.class);
        // The arguments are wrapped across lines, but the call is the same required lookup: id,
        // field label for error messages, expected class.
        boundFragment.vTitleExpireNormalPoint = Utils.findRequiredViewAsType(view, R.id.tv_title_expire_normal_point,
                "field 'vTitleExpireNormalPoint'", TextView.class);
        boundFragment.vLayoutPointLimit = Utils.findRequiredViewAsType(view, R.id.cl_point_limit, "field 'vLayoutPointLimit'",
                ConstraintLayout.class);
        boundFragment.vPointLimit = Utils.findRequiredViewAsType(view, R.id.tv_point_limit, "field 'vPointLimit'", TextView.class);
        boundFragment.vPointUpTo = Utils.findRequiredViewAsType(view, R.id.tv_point_up_to, "field 'vPointUpTo'", TextView.class);
        boundFragment.vTitlePointUpTo = Utils.findRequiredViewAsType(view, R.id.tv_title_point_up_to, "field 'vTitlePointUpTo'",
                TextView.class);
        boundFragment.vLayoutPointUpTo = Utils.findRequiredViewAsType(view, R.id.ll_point_up_to, "field 'vLayoutPointUpTo'",
                LinearLayout.class);
        boundFragment.vPointAvailable = Utils.findRequiredViewAsType(view, R.id.tv_point_available, "field 'vPointAvailable'", TextView.class);
        boundFragment.vTimePay = Utils.findRequiredViewAsType(view, R.id.tv_time_pay, "field 'vTimePay'", TextView.class);
        boundFragment.vLayoutTimePay = Utils.findRequiredViewAsType(view, R.id.ll_time_pay, "field 'vLayoutTimePay'",
                LinearLayout.class);
        // The check is against AppCompatImageView, so a widget under iv_rank that is only an
        // ImageView would fail the class check and throw.
        boundFragment.vRank = Utils.findRequiredViewAsType(view, R.id.iv_rank, "field 'vRank'", AppCompatImageView.class);
        boundFragment.vCurrentRankTitle = Utils.findRequiredViewAsType(view, R.id.tv_current_rank, "field 'vCurrentRankTitle'",
                TextView.class);
        boundFragment.vCardLess = Utils.findRequiredViewAsType(view, R.id.cv_majica_card_less, "field 'vCardLess'", MaterialCardView.class);
        // Only the RecyclerView reference is stored; no adapter or layout manager is attached in
        // this class.
        boundFragment.vRecyclerCoupon = Utils.findRequiredViewAsType(view, R.id.rv_majica_having_coupon, "field 'vRecyclerCoupon'",
                RecyclerView.class);
        boundFragment.vSeeMoreCoupon = Utils.findRequiredViewAsType(view, R.id.bt_see_more, "field 'vSeeMoreCoupon'", MaterialButton.class);
        // The web view is bound like any other widget; nothing here loads content into it, and
        // only the field reference is set and later nulled.
        boundFragment.vWebBenefit = Utils.findRequiredViewAsType(view, R.id.wv_benefit, "field 'vWebBenefit'", LoadingWebView.class);
        // The tooltip container and its text are bound as a pair; layout_tooltip lacks the ll_
        // prefix of the other LinearLayout ids, but only the id's presence and the widget's class
        // are checked.
        boundFragment.vLayoutTooltip = Utils.findRequiredViewAsType(view, R.id.layout_tooltip, "field 'vLayoutTooltip'",
                LinearLayout.class);
        boundFragment.vContentTooltip = Utils.findRequiredViewAsType(view, R.id.tv_content_tooltip, "field 'vContentTooltip'",
                TextView.class);
        boundFragment.vLayoutHeaderTitle = Utils.findRequiredViewAsType(view, R.id.ll_header_title_coupon, "field 'vLayoutHeaderTitle'",
                LinearLayout.class);
        boundFragment.vLayoutContentCoupon = Utils.findRequiredViewAsType(view, R.id.ll_content_coupon, "field 'vLayoutContentCoupon'",
                LinearLayout.class);
        boundFragment.vRankCurrent = Utils.findRequiredViewAsType(view, R.id.rb_current_rank, "field 'vRankCurrent'",
                RankBarView.class);
        boundFragment.vContainerRank = Utils.findRequiredViewAsType(view, R.id.cl_container_rank, "field 'vContainerRank'",
                ConstraintLayout.class);
        boundFragment.vNextRankTitle = Utils.findRequiredViewAsType(view, R.id.tv_content_next_rank, "field 'vNextRankTitle'",
                TextView.class);
        // vContainerMaxRank must be a LinearLayout, while vContainerRank above must be a
        // ConstraintLayout; changing either container's class in the layout breaks construction.
        boundFragment.vContainerMaxRank = Utils.findRequiredViewAsType(view, R.id.ll_max_rank, "field 'vContainerMaxRank'",
                LinearLayout.class);
        boundFragment.vMaxRankTitle = Utils.findRequiredViewAsType(view, R.id.tv_content_max_rank, "field 'vMaxRankTitle'",
                TextView.class);
        // Two RecyclerView fields exist, under rv_majica_having_coupon and rv_banner_invitation;
        // the ids, not the order of lookups, decide which widget each field gets.
        boundFragment.vRvBannerInvitation = Utils.findRequiredViewAsType(view, R.id.rv_banner_invitation, "field 'vRvBannerInvitation'",
                RecyclerView.class);
        boundFragment.vLayoutBannerInvitation = Utils.findRequiredViewAsType(view, R.id.ll_banner_invitation, "field 'vLayoutBannerInvitation'",
                LinearLayout.class);
        // The two LinkTextView fields use a tv prefix, unlike the v-prefixed fields, but are bound
        // and cleared the same way.
        boundFragment.tvAlertLink = Utils.findRequiredViewAsType(view, R.id.tv_alert_link, "field 'tvAlertLink'",
                LinkTextView.class);
        boundFragment.tvTimePayLink = Utils.findRequiredViewAsType(view, R.id.tv_time_pay_link, "field 'tvTimePayLink'",
                LinkTextView.class);
    }

    @Override
    public void unbind()
    {
        MyPageFragment boundFragment = this.boundFragment;
        // Null here means the bindings were already cleared, so unbind throws
        // IllegalStateException instead of running twice.
        if(boundFragment == null)
        {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropped first so the guard above rejects any later call; the local copy still reaches
        // the fragment for the nulling below.
        this.boundFragment = null;
        // Nulls all thirty-nine fields in the constructor's order, so the fragment keeps no widget
        // from a view hierarchy that is being discarded.
        boundFragment.vLayoutRoot = null;
        boundFragment.vMajicaScroll = null;
        boundFragment.vMoneyBalance = null;
        boundFragment.vDayValidity = null;
        boundFragment.vLayoutMoneyExpire = null;
        boundFragment.vMoneyExpire = null;
        boundFragment.vAlertMessage = null;
        boundFragment.vAlertDescription = null;
        boundFragment.vLayoutAlert = null;
        boundFragment.vExpireNormalPoint = null;
        boundFragment.vLayoutExpireUsual = null;
        boundFragment.vTitleExpireNormalPoint = null;
        boundFragment.vLayoutPointLimit = null;
        boundFragment.vPointLimit = null;
        boundFragment.vPointUpTo = null;
        boundFragment.vTitlePointUpTo = null;
        boundFragment.vLayoutPointUpTo = null;
        boundFragment.vPointAvailable = null;
        boundFragment.vTimePay = null;
        boundFragment.vLayoutTimePay = null;
        boundFragment.vRank = null;
        boundFragment.vCurrentRankTitle = null;
        boundFragment.vCardLess = null;
        boundFragment.vRecyclerCoupon = null;
        boundFragment.vSeeMoreCoupon = null;
        boundFragment.vWebBenefit = null;
        boundFragment.vLayoutTooltip = null;
        boundFragment.vContentTooltip = null;
        boundFragment.vLayoutHeaderTitle = null;
        boundFragment.vLayoutContentCoupon = null;
        boundFragment.vRankCurrent = null;
        boundFragment.vContainerRank = null;
        boundFragment.vNextRankTitle = null;
        boundFragment.vContainerMaxRank = null;
        boundFragment.vMaxRankTitle = null;
        boundFragment.vRvBannerInvitation = null;
        boundFragment.vLayoutBannerInvitation = null;
        boundFragment.tvAlertLink = null;
        boundFragment.tvTimePayLink = null;
        // The parent's unbind runs last, the reverse of the constructor, where the parent bound
        // first.
        super.unbind();
    }
}
