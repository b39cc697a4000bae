/*
 * Binds the views of the fragment_support_gift layout to typed final fields, so callers reach the
 * charge button, balance and number texts, the expandable texts and the toolbar without repeated
 * lookups. inflate inflates the layout detached, attaches it if asked and hands it to bind; bind
 * can also be called on a tree that is already inflated. bind walks a fixed list of view IDs and
 * throws at the first one it cannot find. Only when every lookup succeeds does it cast the root to
 * ScrollView and pass the found views to the constructor.
 */
package app.binding.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.core2.widget.ExpandableTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentSupportGiftBinding implements ViewBinding {
   /**
    * Set by bind through a ScrollView cast, so a layout whose top-level element is another type
    * throws ClassCastException, but only after every child lookup has passed.
    */
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final MaterialButton btnCharge;

   @NonNull
   public final ExpandableTextView eGiftRegister;

   @NonNull
   public final AppCompatImageView imgExpand;

   @NonNull
   public final LinearLayout llExpand;

   @NonNull
   public final AppCompatTextView textExpand;

   @NonNull
   public final TextView textInfo;

   @NonNull
   public final AppCompatTextView textMajicaBalance;

   @NonNull
   public final AppCompatTextView textMajicaBalanceTitle;

   @NonNull
   public final AppCompatTextView textMajicaNumber;

   @NonNull
   public final AppCompatTextView textMajicaNumberTitle;

   @NonNull
   public final AppCompatTextView textPrecautions;

   @NonNull
   public final ExpandableTextView textPrecautionsContent;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final FrameLayout topLayout;

   /**
    * Stores the references as given and checks none of them; bind is the path that verifies each
    * view exists, so a direct caller must supply non-null views itself.
    */
   public FragmentSupportGiftBinding(@NonNull ScrollView rootView,
       @NonNull MaterialButton btnCharge, @NonNull ExpandableTextView eGiftRegister,
       @NonNull AppCompatImageView imgExpand, @NonNull LinearLayout llExpand,
       @NonNull AppCompatTextView textExpand, @NonNull TextView textInfo,
       @NonNull AppCompatTextView textMajicaBalance,
       @NonNull AppCompatTextView textMajicaBalanceTitle,
       @NonNull AppCompatTextView textMajicaNumber,
       @NonNull AppCompatTextView textMajicaNumberTitle,
       @NonNull AppCompatTextView textPrecautions,
       @NonNull ExpandableTextView textPrecautionsContent, @NonNull MaterialToolbar toolbar,
       @NonNull FrameLayout topLayout) {
     this.rootView = rootView;
     this.btnCharge = btnCharge;
     this.eGiftRegister = eGiftRegister;
     this.imgExpand = imgExpand;
     this.llExpand = llExpand;
     this.textExpand = textExpand;
     this.textInfo = textInfo;
     this.textMajicaBalance = textMajicaBalance;
     this.textMajicaBalanceTitle = textMajicaBalanceTitle;
     this.textMajicaNumber = textMajicaNumber;
     this.textMajicaNumberTitle = textMajicaNumberTitle;
     this.textPrecautions = textPrecautions;
     this.textPrecautionsContent = textPrecautionsContent;
     this.toolbar = toolbar;
     this.topLayout = topLayout;
   }

   @Override
   @NonNull
   public final View getRoot() {
     // Satisfies ViewBinding by returning the top-level ScrollView of the bound tree.
     return rootView;
   }

   @NonNull
   public static FragmentSupportGiftBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passes parent only so the inflater can build matching layout params, and leaves attaching
     // to the addView below; with attachToParent true, parent must be non-null or addView throws
     // NullPointerException.
     View root = inflater.inflate(R.layout.fragment_support_gift, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     // All validation is in bind, so a layout edit that drops a required ID makes inflate throw
     // here instead of returning a partial binding.
     return bind(root);
   }

   @NonNull
   public static FragmentSupportGiftBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first one missing is reported by name.
     @IdRes int id;
     missingId: {
       // id is assigned before every lookup so that on a break it still holds the ID that was not
       // found; for example, if btnCharge is found but divider is not, id equals R.id.divider when
       // control leaves the block.
       id = R.id.btnCharge;
       MaterialButton btnCharge = ViewBindings.findChildViewById(rootView, id);
       if (btnCharge == null) {
         break missingId;
       }

       // divider must exist for bind to succeed, but no field or constructor argument receives it.
       id = R.id.divider;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       id = R.id.eGiftRegister;
       ExpandableTextView eGiftRegister = ViewBindings.findChildViewById(rootView, id);
       if (eGiftRegister == null) {
         break missingId;
       }

       id = R.id.img_expand;
       AppCompatImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
       if (imgExpand == null) {
         break missingId;
       }

       id = R.id.ll_expand;
       LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
       if (llExpand == null) {
         break missingId;
       }

       id = R.id.text_expand;
       AppCompatTextView textExpand = ViewBindings.findChildViewById(rootView, id);
       if (textExpand == null) {
         break missingId;
       }

       id = R.id.text_info;
       TextView textInfo = ViewBindings.findChildViewById(rootView, id);
       if (textInfo == null) {
         break missingId;
       }

       id = R.id.text_majica_balance;
       AppCompatTextView textMajicaBalance = ViewBindings.findChildViewById(rootView, id);
       if (textMajicaBalance == null) {
         break missingId;
       }

       id = R.id.text_majica_balance_title;
       AppCompatTextView textMajicaBalanceTitle = ViewBindings.findChildViewById(rootView, id);
       if (textMajicaBalanceTitle == null) {
         break missingId;
       }

       id = R.id.text_majica_number;
       AppCompatTextView textMajicaNumber = ViewBindings.findChildViewById(rootView, id);
       if (textMajicaNumber == null) {
         break missingId;
       }

       id = R.id.text_majica_number_title;
       AppCompatTextView textMajicaNumberTitle = ViewBindings.findChildViewById(rootView, id);
       if (textMajicaNumberTitle == null) {
         break missingId;
       }

       // Like divider, text_money_suffix is required by bind, yet only the views listed in the
       // constructor are kept.
       id = R.id.text_money_suffix;
       AppCompatTextView textMoneySuffix = ViewBindings.findChildViewById(rootView, id);
       if (textMoneySuffix == null) {
         break missingId;
       }

       id = R.id.text_precautions;
       AppCompatTextView textPrecautions = ViewBindings.findChildViewById(rootView, id);
       if (textPrecautions == null) {
         break missingId;
       }

       id = R.id.text_precautions_content;
       ExpandableTextView textPrecautionsContent = ViewBindings.findChildViewById(rootView, id);
       if (textPrecautionsContent == null) {
         break missingId;
       }

       id = R.id.toolbar;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.top_layout;
       FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
       if (topLayout == null) {
         break missingId;
       }

       // Reached only after all sixteen lookups return non-null; fourteen of the found views plus
       // the cast root become the fields.
       return new FragmentSupportGiftBinding((ScrollView) rootView, btnCharge, eGiftRegister,
           imgExpand, llExpand, textExpand, textInfo, textMajicaBalance, textMajicaBalanceTitle,
           textMajicaNumber, textMajicaNumberTitle, textPrecautions, textPrecautionsContent, toolbar,
           topLayout);
     }
     // Reached only through a break; getResourceName turns the numeric ID into its full
     // package:type/entry name, so a missing divider yields a message that ends with the resource
     // name of divider.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
