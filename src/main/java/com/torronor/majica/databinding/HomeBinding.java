/*
 * Gives typed access to the home layout: title and menu, scan entry, card, banner, rank and point
 * figures, reload and lock rows, action buttons, and three RecyclerViews, each with its container.
 * inflate creates the tree and passes its root to bind. bind resolves all thirty-five IDs through
 * the private required helper, in declaration order, and only then calls the constructor. required
 * turns a missing ID into a NullPointerException naming the resource and returns the view typed as
 * the caller's variable, so each lookup fits on one line. The binding is immutable and tied to the
 * tree passed to bind.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_main_home: its root and the views the older HomeFragment binds.
 */
public final class HomeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final ImageView ivHomeMenu;

  @NonNull
  public final LinearLayout llHomeScanCode;

  @NonNull
  public final TextView tvHomeNotification;

  @NonNull
  public final ConstraintLayout clHomeLayoutCard;

  @NonNull
  public final ImageView ivHomeCard;

  @NonNull
  public final TextView tvHomeCardDate;

  @NonNull
  public final LinearLayout llHomeBannerInformation;

  @NonNull
  public final ImageView ivHomeBannerCoupon;

  @NonNull
  public final TextView tvHomeBannerInformationTitle;

  @NonNull
  public final ConstraintLayout clHomeRankAndPoint;

  @NonNull
  public final ConstraintLayout clHomeRanking;

  @NonNull
  public final ImageView ivHomeRank;

  @NonNull
  public final LinearLayout llHomeNextRank;

  @NonNull
  public final TextView tvHomeNextRank;

  /**
   * Point and money balances are separate TextViews of the same type; only their IDs tell them
   * apart in bind.
   */
  @NonNull
  public final TextView tvHomePointBalance;

  @NonNull
  public final TextView tvHomeMoneyBalance;

  /**
   * clHomePointLimit, ivHomeLimitPoint and tvPointLimit are held as independent fields, and
   * nothing here ties their visibility together.
   */
  @NonNull
  public final ConstraintLayout clHomePointLimit;

  @NonNull
  public final ImageView ivHomeLimitPoint;

  @NonNull
  public final TextView tvPointLimit;

  @NonNull
  public final LinearLayout llHomeReload;

  /**
   * Bound as plain LinearLayouts; nothing in this binding sets click handling or visibility on
   * them.
   */
  @NonNull
  public final LinearLayout llHomeVisitorLock;

  @NonNull
  public final LinearLayout llHomeButton;

  @NonNull
  public final LinearLayout llHomeButtonCharge;

  @NonNull
  public final LinearLayout llHomeMReceipt;

  @NonNull
  public final ImageView ivHomeChirashi;

  /**
   * Each RecyclerView block comes as a LinearLayout container, plus a header TextView for the
   * numbered ones. The RecyclerViews get no adapter or layout manager here, so they show nothing
   * until callers set both.
   */
  @NonNull
  public final LinearLayout llHomeLayoutRecommendTop;

  @NonNull
  public final RecyclerView rvHomeRecommendTop;

  @NonNull
  public final LinearLayout llHomeLayoutRecommendLink1;

  @NonNull
  public final TextView tvLinkRecommend1;

  @NonNull
  public final RecyclerView rvHomeRecommend1;

  @NonNull
  public final LinearLayout llHomeLayoutRecommendLink2;

  @NonNull
  public final TextView tvLinkRecommend2;

  @NonNull
  public final RecyclerView rvHomeRecommend2;

  /**
   * Thirty-six parameters with many repeated types. The order must match the call at the end of
   * bind, because a swapped pair of same-typed views compiles and wires the wrong one, such as
   * tvHomePointBalance and tvHomeMoneyBalance.
   */
  private HomeBinding(@NonNull View root, @NonNull NestedScrollView svHome, @NonNull TextView tvHomeTitle, @NonNull ImageView ivHomeMenu, @NonNull LinearLayout llHomeScanCode, @NonNull TextView tvHomeNotification, @NonNull ConstraintLayout clHomeLayoutCard, @NonNull ImageView ivHomeCard, @NonNull TextView tvHomeCardDate, @NonNull LinearLayout llHomeBannerInformation, @NonNull ImageView ivHomeBannerCoupon, @NonNull TextView tvHomeBannerInformationTitle, @NonNull ConstraintLayout clHomeRankAndPoint, @NonNull ConstraintLayout clHomeRanking, @NonNull ImageView ivHomeRank, @NonNull LinearLayout llHomeNextRank, @NonNull TextView tvHomeNextRank, @NonNull TextView tvHomePointBalance, @NonNull TextView tvHomeMoneyBalance, @NonNull ConstraintLayout clHomePointLimit, @NonNull ImageView ivHomeLimitPoint, @NonNull TextView tvPointLimit, @NonNull LinearLayout llHomeReload, @NonNull LinearLayout llHomeVisitorLock, @NonNull LinearLayout llHomeButton, @NonNull LinearLayout llHomeButtonCharge, @NonNull LinearLayout llHomeMReceipt, @NonNull ImageView ivHomeChirashi, @NonNull LinearLayout llHomeLayoutRecommendTop, @NonNull RecyclerView rvHomeRecommendTop, @NonNull LinearLayout llHomeLayoutRecommendLink1, @NonNull TextView tvLinkRecommend1, @NonNull RecyclerView rvHomeRecommend1, @NonNull LinearLayout llHomeLayoutRecommendLink2, @NonNull TextView tvLinkRecommend2, @NonNull RecyclerView rvHomeRecommend2) {
    super(root);
    this.svHome = svHome;
    this.tvHomeTitle = tvHomeTitle;
    this.ivHomeMenu = ivHomeMenu;
    this.llHomeScanCode = llHomeScanCode;
    this.tvHomeNotification = tvHomeNotification;
    this.clHomeLayoutCard = clHomeLayoutCard;
    this.ivHomeCard = ivHomeCard;
    this.tvHomeCardDate = tvHomeCardDate;
    this.llHomeBannerInformation = llHomeBannerInformation;
    this.ivHomeBannerCoupon = ivHomeBannerCoupon;
    this.tvHomeBannerInformationTitle = tvHomeBannerInformationTitle;
    this.clHomeRankAndPoint = clHomeRankAndPoint;
    this.clHomeRanking = clHomeRanking;
    this.ivHomeRank = ivHomeRank;
    this.llHomeNextRank = llHomeNextRank;
    this.tvHomeNextRank = tvHomeNextRank;
    this.tvHomePointBalance = tvHomePointBalance;
    this.tvHomeMoneyBalance = tvHomeMoneyBalance;
    this.clHomePointLimit = clHomePointLimit;
    this.ivHomeLimitPoint = ivHomeLimitPoint;
    this.tvPointLimit = tvPointLimit;
    this.llHomeReload = llHomeReload;
    this.llHomeVisitorLock = llHomeVisitorLock;
    this.llHomeButton = llHomeButton;
    this.llHomeButtonCharge = llHomeButtonCharge;
    this.llHomeMReceipt = llHomeMReceipt;
    this.ivHomeChirashi = ivHomeChirashi;
    this.llHomeLayoutRecommendTop = llHomeLayoutRecommendTop;
    this.rvHomeRecommendTop = rvHomeRecommendTop;
    this.llHomeLayoutRecommendLink1 = llHomeLayoutRecommendLink1;
    this.tvLinkRecommend1 = tvLinkRecommend1;
    this.rvHomeRecommend1 = rvHomeRecommend1;
    this.llHomeLayoutRecommendLink2 = llHomeLayoutRecommendLink2;
    this.tvLinkRecommend2 = tvLinkRecommend2;
    this.rvHomeRecommend2 = rvHomeRecommend2;
  }

  /**
   * Inflates fragment_main_home, whose name differs from the class name, with attach false and
   * then adds the root by hand, so bind receives the layout root. parent must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom, so if several IDs are missing, only the first one reached is
    // reported and the rest are never looked up.
    NestedScrollView svHome = required(rootView, R.id.sv_home);
    TextView tvHomeTitle = required(rootView, R.id.tv_home_title);
    ImageView ivHomeMenu = required(rootView, R.id.iv_home_menu);
    LinearLayout llHomeScanCode = required(rootView, R.id.ll_home_scan_code);
    TextView tvHomeNotification = required(rootView, R.id.tv_home_notification);
    ConstraintLayout clHomeLayoutCard = required(rootView, R.id.cl_home_layout_card);
    ImageView ivHomeCard = required(rootView, R.id.iv_home_card);
    TextView tvHomeCardDate = required(rootView, R.id.tv_home_card_date);
    LinearLayout llHomeBannerInformation = required(rootView, R.id.ll_home_banner_information);
    ImageView ivHomeBannerCoupon = required(rootView, R.id.iv_home_banner_coupon);
    TextView tvHomeBannerInformationTitle = required(rootView, R.id.tv_home_banner_information_title);
    ConstraintLayout clHomeRankAndPoint = required(rootView, R.id.cl_home_rank_and_point);
    ConstraintLayout clHomeRanking = required(rootView, R.id.cl_home_ranking);
    ImageView ivHomeRank = required(rootView, R.id.iv_home_rank);
    LinearLayout llHomeNextRank = required(rootView, R.id.ll_home_next_rank);
    TextView tvHomeNextRank = required(rootView, R.id.tv_home_next_rank);
    TextView tvHomePointBalance = required(rootView, R.id.tv_home_point_balance);
    TextView tvHomeMoneyBalance = required(rootView, R.id.tv_home_money_balance);
    ConstraintLayout clHomePointLimit = required(rootView, R.id.cl_home_point_limit);
    ImageView ivHomeLimitPoint = required(rootView, R.id.iv_home_limit_point);
    TextView tvPointLimit = required(rootView, R.id.tv_point_limit);
    LinearLayout llHomeReload = required(rootView, R.id.ll_home_reload);
    LinearLayout llHomeVisitorLock = required(rootView, R.id.ll_home_visitor_lock);
    LinearLayout llHomeButton = required(rootView, R.id.ll_home_button);
    LinearLayout llHomeButtonCharge = required(rootView, R.id.ll_home_button_charge);
    LinearLayout llHomeMReceipt = required(rootView, R.id.ll_home_m_receipt);
    ImageView ivHomeChirashi = required(rootView, R.id.iv_home_chirashi);
    LinearLayout llHomeLayoutRecommendTop = required(rootView, R.id.ll_home_layout_recommend_top);
    RecyclerView rvHomeRecommendTop = required(rootView, R.id.rv_home_recommend_top);
    LinearLayout llHomeLayoutRecommendLink1 = required(rootView, R.id.ll_home_layout_recommend_link1);
    TextView tvLinkRecommend1 = required(rootView, R.id.tv_link_recommend1);
    RecyclerView rvHomeRecommend1 = required(rootView, R.id.rv_home_recommend1);
    LinearLayout llHomeLayoutRecommendLink2 = required(rootView, R.id.ll_home_layout_recommend_link2);
    TextView tvLinkRecommend2 = required(rootView, R.id.tv_link_recommend2);
    RecyclerView rvHomeRecommend2 = required(rootView, R.id.rv_home_recommend2);
    // Reached only when all thirty-five lookups succeeded, so every field of the new binding is
    // non-null, matching the @NonNull annotations.
    return new HomeBinding(rootView, svHome, tvHomeTitle, ivHomeMenu, llHomeScanCode, tvHomeNotification, clHomeLayoutCard, ivHomeCard, tvHomeCardDate, llHomeBannerInformation, ivHomeBannerCoupon, tvHomeBannerInformationTitle, clHomeRankAndPoint, clHomeRanking, ivHomeRank, llHomeNextRank, tvHomeNextRank, tvHomePointBalance, tvHomeMoneyBalance, clHomePointLimit, ivHomeLimitPoint, tvPointLimit, llHomeReload, llHomeVisitorLock, llHomeButton, llHomeButtonCharge, llHomeMReceipt, ivHomeChirashi, llHomeLayoutRecommendTop, rvHomeRecommendTop, llHomeLayoutRecommendLink1, tvLinkRecommend1, rvHomeRecommend1, llHomeLayoutRecommendLink2, tvLinkRecommend2, rvHomeRecommend2);
  }

  /**
   * The cast to T is unchecked because T is erased, so the real type check happens where the
   * caller assigns the result. A view of the wrong class therefore throws ClassCastException at
   * that line in bind, not here. For example, if sv_home were a plain ScrollView, the assignment
   * to NestedScrollView svHome would fail.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View rootView, int id) {
    // Searches rootView and its descendants. On a miss, getResourceName turns the int ID into its
    // package:type/entry form for the message, ending in id/sv_home for R.id.sv_home.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
