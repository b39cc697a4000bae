/*
 * Binds the price coupon sale detail layout, whose root is a LinearLayout, to typed fields for its
 * sections and text views. inflate builds the layout from its resource, optionally adds it to a
 * parent, and hands the new root to bind. bind walks a fixed list of ids, casts each found child
 * to the expected widget type and constructs the binding only when every id is present. The first
 * absent id ends the walk and is reported by resource name.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;

import androidx.viewbinding.ViewBindings;

public final class PriceCouponDetailSaleBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as LinearLayout; getRoot returns it.
   */
  public final LinearLayout root;

  public final LinearLayout layoutJanCode;

  public final LinearLayout layoutNumberCoupon;

  public final LinearLayout layoutTimeSale;

  /**
   * Refers to the same view as root, because bind casts rootView again for this field instead of
   * looking it up by id.
   */
  public final LinearLayout layoutRoot;

  public final AppCompatTextView endDateView;

  public final AppCompatTextView endDateTitleView;

  public final AppCompatTextView janCodeView;

  public final AppCompatTextView numberCouponView;

  /**
   * Filled from the view with id textViewNumberCouponSuf.
   */
  public final AppCompatTextView numberCouponSuffixView;

  public final AppCompatTextView priceView;

  /**
   * Filled from the view with id textViewPricePref; priceSuffixView likewise comes from
   * textViewPriceSuf.
   */
  public final AppCompatTextView pricePrefixView;

  public final AppCompatTextView priceSuffixView;

  public final AppCompatTextView priceTaxView;

  public final AppCompatTextView startDateView;

  public final AppCompatTextView startDateTitleView;

  public final AppCompatTextView timeView;

  /**
   * Filled from the view with id textViewTitlePrice.
   */
  public final AppCompatTextView titleSaleView;

  /**
   * Parameters are positional and bind passes them in exactly this order, so swapping two
   * parameters of the same type still compiles but wires the wrong view to a field.
   */
  public PriceCouponDetailSaleBinding(LinearLayout rootView, LinearLayout layoutJanCode,
      LinearLayout layoutNumberCoupon, LinearLayout layoutTimeSale,
      LinearLayout layoutRoot, AppCompatTextView endDateView,
      AppCompatTextView endDateTitleView, AppCompatTextView janCodeView,
      AppCompatTextView numberCouponView, AppCompatTextView numberCouponSuffixView,
      AppCompatTextView priceView, AppCompatTextView pricePrefixView,
      AppCompatTextView priceSuffixView, AppCompatTextView priceTaxView,
      AppCompatTextView startDateView, AppCompatTextView startDateTitleView,
      AppCompatTextView timeView, AppCompatTextView titleSaleView) {
    this.root = rootView;
    this.layoutJanCode = layoutJanCode;
    this.layoutNumberCoupon = layoutNumberCoupon;
    this.layoutTimeSale = layoutTimeSale;
    this.layoutRoot = layoutRoot;
    this.endDateView = endDateView;
    this.endDateTitleView = endDateTitleView;
    this.janCodeView = janCodeView;
    this.numberCouponView = numberCouponView;
    this.numberCouponSuffixView = numberCouponSuffixView;
    this.priceView = priceView;
    this.pricePrefixView = pricePrefixView;
    this.priceSuffixView = priceSuffixView;
    this.priceTaxView = priceTaxView;
    this.startDateView = startDateView;
    this.startDateTitleView = startDateTitleView;
    this.timeView = timeView;
    this.titleSaleView = titleSaleView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PriceCouponDetailSaleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, while the returned view stays the layout root and not the parent.
    android.view.View root = inflater.inflate(R.layout.layout_price_coupon_detail_sale, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id when a required child is absent, and
   * ClassCastException if rootView is not a LinearLayout or a child has another widget type.
   */
  public static PriceCouponDetailSaleBinding bind(android.view.View rootView) {
    int id;
    // id is assigned before each lookup so that on a break it holds the failing id; if only
    // textViewPriceTax is absent, every earlier lookup succeeds and the message names
    // textViewPriceTax.
    missingId: {
      // This child, layoutPrice, textViewJanCodeTitle, textViewNumberCouponPref and
      // textViewTimeTitle must exist for binding to succeed even though no field keeps them.
      id = R.id.layoutDateSale;
      LinearLayout layoutDateSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSale == null) {
        break missingId;
      }

      id = R.id.layoutJanCode;
      LinearLayout layoutJanCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutJanCode == null) {
        break missingId;
      }

      id = R.id.layoutNumberCoupon;
      LinearLayout layoutNumberCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberCoupon == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutTimeSale;
      LinearLayout layoutTimeSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSale == null) {
        break missingId;
      }

      // The root cast comes after the five layout lookups, so a missing section is reported before
      // a non-LinearLayout root would fail here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.textViewEndDate;
      AppCompatTextView endDateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.textViewEndDateTitle;
      AppCompatTextView endDateTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleView == null) {
        break missingId;
      }

      id = R.id.textViewJanCode;
      AppCompatTextView janCodeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (janCodeView == null) {
        break missingId;
      }

      id = R.id.textViewJanCodeTitle;
      AppCompatTextView janCodeTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (janCodeTitleView == null) {
        break missingId;
      }

      id = R.id.textViewNumberCoupon;
      AppCompatTextView numberCouponView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberCouponView == null) {
        break missingId;
      }

      id = R.id.textViewNumberCouponPref;
      AppCompatTextView numberCouponPrefView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberCouponPrefView == null) {
        break missingId;
      }

      id = R.id.textViewNumberCouponSuf;
      AppCompatTextView numberCouponSufView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberCouponSufView == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.textViewPricePref;
      AppCompatTextView pricePrefView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePrefView == null) {
        break missingId;
      }

      id = R.id.textViewPriceSuf;
      AppCompatTextView priceSufView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceSufView == null) {
        break missingId;
      }

      id = R.id.textViewPriceTax;
      AppCompatTextView priceTaxView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTaxView == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      AppCompatTextView startDateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.textViewStartDateTitle;
      AppCompatTextView startDateTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTitleView == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      AppCompatTextView timeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.textViewTimeTitle;
      AppCompatTextView timeTitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTitleView == null) {
        break missingId;
      }

      id = R.id.textViewTitlePrice;
      AppCompatTextView titleSaleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSaleView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no field of the returned binding
      // is null.
      return new PriceCouponDetailSaleBinding((LinearLayout) rootView, layoutJanCode,
          layoutNumberCoupon, layoutTimeSale, layoutRoot, endDateView, endDateTitleView,
          janCodeView, numberCouponView, numberCouponSufView, priceView, pricePrefView,
          priceSufView, priceTaxView, startDateView, startDateTitleView, timeView, titleSaleView);
    }
    // getResourceName resolves the numeric id to its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
