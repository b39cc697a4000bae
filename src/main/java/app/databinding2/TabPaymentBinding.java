/*
 * Holds typed references to the views of the fragment_tab_payment layout, whose root is a
 * NestedScrollView. inflate creates the layout and passes its root to bind, which looks up each
 * required descendant by ID in a fixed order and casts it to its declared type. If every lookup
 * succeeds, bind hands the kept views to the constructor, which stores each in a final field.
 * Otherwise it throws, naming the first ID that was not found. Eight of the thirty-six IDs bind
 * checks are only tested for presence and are not kept, so the layout must hold more views than
 * the fields expose.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.core.widget.CustomTextViewClock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

// View binding for the fragment_tab_payment layout.
public final class TabPaymentBinding implements ViewBinding {
  /**
   * The scrolling container passed to bind and returned by getRoot; it is distinct from
   * layoutRoot, which is a descendant found by ID.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final AppCompatImageView icToggerView;

  @NonNull
  public final AppCompatImageView imageRank;

  @NonNull
  public final RelativeLayout imgExpand;

  @NonNull
  public final ImageView imgMajicaCard;

  @NonNull
  public final AppCompatImageView imgMessage;

  @NonNull
  public final RelativeLayout imgReload;

  @NonNull
  public final RelativeLayout imgToggleView;

  @NonNull
  public final ConstraintLayout importantNoticeContain;

  @NonNull
  public final AppCompatImageView importantNoticeImage;

  @NonNull
  public final ConstraintLayout importantNoticeText;

  /**
   * Found by the layout_root ID rather than being the root itself; fields take camel-case forms of
   * their IDs, as layout_root becomes layoutRoot.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout moneyLayout;

  /**
   * Two separate RecyclerViews are required, one per ID; nothing here sets an adapter or layout
   * manager, so callers configure each one.
   */
  @NonNull
  public final RecyclerView rvPaymentBanner;

  @NonNull
  public final RecyclerView rvPaymentBannerUpper;

  @NonNull
  public final LinearLayoutCompat textExpireLayout;

  @NonNull
  public final MaterialTextView textExpirePoint;

  @NonNull
  public final MaterialTextView textExpirePointLatestDate;

  @NonNull
  public final MaterialTextView textMoneyExpireDate;

  @NonNull
  public final MaterialTextView textPoint;

  @NonNull
  public final MaterialTextView textPointExpireDate;

  /**
   * Declared as plain TextView, so the lookup accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView textRank;

  @NonNull
  public final CustomTextViewClock tvDateTime;

  @NonNull
  public final AppCompatTextView tvImportantNoticeDescription;

  @NonNull
  public final AppCompatTextView tvImportantNoticeTitle;

  @NonNull
  public final MaterialTextView tvMoney;

  @NonNull
  public final MaterialTextView tvMoneyExpirationStatus;

  /**
   * Typed as plain View because bind does not cast it, so any view class with this ID fills the
   * field.
   */
  @NonNull
  public final View viewBadge;

  /**
   * Takes views already found by bind and does no checks of its own. Many parameters share a type,
   * so a swapped argument still compiles; the order in bind's call must match this list exactly.
   */
  public TabPaymentBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton btnCharge, @NonNull final AppCompatImageView icToggerView,
      @NonNull final AppCompatImageView imageRank, @NonNull final RelativeLayout imgExpand,
      @NonNull final ImageView imgMajicaCard, @NonNull final AppCompatImageView imgMessage,
      @NonNull final RelativeLayout imgReload, @NonNull final RelativeLayout imgToggleView,
      @NonNull final ConstraintLayout importantNoticeContain,
      @NonNull final AppCompatImageView importantNoticeImage,
      @NonNull final ConstraintLayout importantNoticeText,
      @NonNull final ConstraintLayout layoutRoot, @NonNull final ConstraintLayout moneyLayout,
      @NonNull final RecyclerView rvPaymentBanner,
      @NonNull final RecyclerView rvPaymentBannerUpper,
      @NonNull final LinearLayoutCompat textExpireLayout,
      @NonNull final MaterialTextView textExpirePoint,
      @NonNull final MaterialTextView textExpirePointLatestDate,
      @NonNull final MaterialTextView textMoneyExpireDate,
      @NonNull final MaterialTextView textPoint,
      @NonNull final MaterialTextView textPointExpireDate, @NonNull final TextView textRank,
      @NonNull final CustomTextViewClock tvDateTime,
      @NonNull final AppCompatTextView tvImportantNoticeDescription,
      @NonNull final AppCompatTextView tvImportantNoticeTitle,
      @NonNull final MaterialTextView tvMoney,
      @NonNull final MaterialTextView tvMoneyExpirationStatus, @NonNull final View viewBadge) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.icToggerView = icToggerView;
    this.imageRank = imageRank;
    this.imgExpand = imgExpand;
    this.imgMajicaCard = imgMajicaCard;
    this.imgMessage = imgMessage;
    this.imgReload = imgReload;
    this.imgToggleView = imgToggleView;
    this.importantNoticeContain = importantNoticeContain;
    this.importantNoticeImage = importantNoticeImage;
    this.importantNoticeText = importantNoticeText;
    this.layoutRoot = layoutRoot;
    this.moneyLayout = moneyLayout;
    this.rvPaymentBanner = rvPaymentBanner;
    this.rvPaymentBannerUpper = rvPaymentBannerUpper;
    this.textExpireLayout = textExpireLayout;
    this.textExpirePoint = textExpirePoint;
    this.textExpirePointLatestDate = textExpirePointLatestDate;
    this.textMoneyExpireDate = textMoneyExpireDate;
    this.textPoint = textPoint;
    this.textPointExpireDate = textPointExpireDate;
    this.textRank = textRank;
    this.tvDateTime = tvDateTime;
    this.tvImportantNoticeDescription = tvImportantNoticeDescription;
    this.tvImportantNoticeTitle = tvImportantNoticeTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyExpirationStatus = tvMoneyExpirationStatus;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPaymentBinding bind(@NonNull final View rootView) {
    // Set to each ID just before its lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Only the first missing ID is reported, because views after it are never looked up; fixing
    // one missing view may reveal the next. Example: if btnCharge is found but cardView is not, id
    // holds R.id.cardView at the break and the message ends with :id/cardView, even though that
    // view has no field.
    missingId: {
      id = R.id.btnCharge;
      // Each cast applies to a non-null result, so a found view of the wrong class throws
      // ClassCastException here rather than the missing-ID exception.
      final MaterialButton btnCharge = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnCharge);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.cardView;
      // Presence check only: bind fails without cardView, but the local is not passed to the
      // constructor and no field exposes it. cardViewCharge, img_important_notice, line,
      // text_point_title, tvMoneySuffix, tvMoneySuffix2 and tvMoneyTitle are handled the same way.
      final MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewCharge;
      // Required but not kept, like cardView.
      final MaterialCardView cardViewCharge = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardViewCharge);
      if (cardViewCharge == null) {
        break missingId;
      }

      id = R.id.icToggerView;
      final AppCompatImageView icToggerView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icToggerView);
      if (icToggerView == null) {
        break missingId;
      }

      id = R.id.imageRank;
      final AppCompatImageView imageRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageRank);
      if (imageRank == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      // Cast to RelativeLayout as the field declares; a view of another class under this ID fails
      // the cast rather than the null check.
      final RelativeLayout imgExpand = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.imgExpand);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_important_notice;
      // Required but not kept; no field holds it.
      final AppCompatImageView imgImportantNotice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_important_notice);
      if (imgImportantNotice == null) {
        break missingId;
      }

      id = R.id.imgMajicaCard;
      final ImageView imgMajicaCard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgMajicaCard);
      if (imgMajicaCard == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      final AppCompatImageView imgMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgMessage);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgReload;
      final RelativeLayout imgReload = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.imgReload);
      if (imgReload == null) {
        break missingId;
      }

      id = R.id.imgToggleView;
      final RelativeLayout imgToggleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.imgToggleView);
      if (imgToggleView == null) {
        break missingId;
      }

      id = R.id.important_notice_contain;
      final ConstraintLayout importantNoticeContain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.important_notice_contain);
      if (importantNoticeContain == null) {
        break missingId;
      }

      id = R.id.important_notice_image;
      final AppCompatImageView importantNoticeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.important_notice_image);
      if (importantNoticeImage == null) {
        break missingId;
      }

      id = R.id.important_notice_text;
      final ConstraintLayout importantNoticeText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.important_notice_text);
      if (importantNoticeText == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // Any view type other than ConstraintLayout under this ID fails the cast.
      final ConstraintLayout layoutRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.line;
      // Not cast, so this view may be of any class; like cardView, it is required but not kept.
      final View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.money_layout;
      final ConstraintLayout moneyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.money_layout);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.rvPaymentBanner;
      final RecyclerView rvPaymentBanner = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPaymentBanner);
      if (rvPaymentBanner == null) {
        break missingId;
      }

      id = R.id.rvPaymentBannerUpper;
      final RecyclerView rvPaymentBannerUpper = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPaymentBannerUpper);
      if (rvPaymentBannerUpper == null) {
        break missingId;
      }

      id = R.id.textExpireLayout;
      final LinearLayoutCompat textExpireLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.textExpireLayout);
      if (textExpireLayout == null) {
        break missingId;
      }

      id = R.id.text_expire_point;
      final MaterialTextView textExpirePoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_expire_point);
      if (textExpirePoint == null) {
        break missingId;
      }

      id = R.id.text_expire_point_latest_date;
      final MaterialTextView textExpirePointLatestDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_expire_point_latest_date);
      if (textExpirePointLatestDate == null) {
        break missingId;
      }

      id = R.id.text_money_expire_date;
      final MaterialTextView textMoneyExpireDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_money_expire_date);
      if (textMoneyExpireDate == null) {
        break missingId;
      }

      id = R.id.text_point;
      final MaterialTextView textPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_point);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.text_point_expire_date;
      final MaterialTextView textPointExpireDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_point_expire_date);
      if (textPointExpireDate == null) {
        break missingId;
      }

      id = R.id.text_point_title;
      // Required but not kept; only its presence matters to bind.
      final MaterialTextView textPointTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_point_title);
      if (textPointTitle == null) {
        break missingId;
      }

      id = R.id.textRank;
      final TextView textRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.textRank);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      // Cast to the custom clock type, so a plain text view under this ID fails here.
      final CustomTextViewClock tvDateTime = (CustomTextViewClock) ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_important_notice_description;
      final AppCompatTextView tvImportantNoticeDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_important_notice_description);
      if (tvImportantNoticeDescription == null) {
        break missingId;
      }

      id = R.id.tv_important_notice_title;
      final AppCompatTextView tvImportantNoticeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_important_notice_title);
      if (tvImportantNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      final MaterialTextView tvMoney = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoney);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_expiration_status;
      final MaterialTextView tvMoneyExpirationStatus = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_money_expiration_status);
      if (tvMoneyExpirationStatus == null) {
        break missingId;
      }

      id = R.id.tvMoneySuffix;
      // This and the next two lookups are required, but none of them is kept.
      final MaterialTextView tvMoneySuffix = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoneySuffix);
      if (tvMoneySuffix == null) {
        break missingId;
      }

      id = R.id.tvMoneySuffix2;
      final MaterialTextView tvMoneySuffix2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoneySuffix2);
      if (tvMoneySuffix2 == null) {
        break missingId;
      }

      id = R.id.tvMoneyTitle;
      final MaterialTextView tvMoneyTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvMoneyTitle);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      // Looked up without a cast, matching the plain View type of its field.
      final View viewBadge = ViewBindings.findChildViewById(rootView, R.id.viewBadge);
      if (viewBadge == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups pass, so a wrong root type
      // shows up here as ClassCastException, not as a missing ID. The eight presence-only locals
      // are left out of the call.
      return new TabPaymentBinding((NestedScrollView) rootView, btnCharge, icToggerView, imageRank,
          imgExpand, imgMajicaCard, imgMessage, imgReload, imgToggleView, importantNoticeContain,
          importantNoticeImage, importantNoticeText, layoutRoot, moneyLayout, rvPaymentBanner,
          rvPaymentBannerUpper, textExpireLayout, textExpirePoint, textExpirePointLatestDate,
          textMoneyExpireDate, textPoint, textPointExpireDate, textRank, tvDateTime,
          tvImportantNoticeDescription, tvImportantNoticeTitle, tvMoney, tvMoneyExpirationStatus,
          viewBadge);
    }
    // Runs only after a break; getResourceName turns the saved ID into its package:type/entry name
    // for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters for the root; attaching
    // happens explicitly below when requested.
    final View root = inflater.inflate(R.layout.fragment_tab_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout that lacks a required ID fails inside inflate,
    // before any caller uses the fields.
    return TabPaymentBinding.bind(root);
  }

}
