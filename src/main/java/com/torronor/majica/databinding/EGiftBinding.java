/*
 * Binds thirteen views of one layout into non-null fields: two buttons, two containers, one
 * expandable text and eight text views. inflate creates the tree and defers to bind, which
 * resolves every id under the root, aborts with a NullPointerException naming the first missing
 * resource, and then hands all references to the private constructor. No single-argument inflate
 * exists here, so callers pass parent and attachToParent explicitly.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.torronor.majica.core2.widget.ExpandableTextView;

/**
 * Binding for fragment_e_gift: its root and the views the older EGiftFragment binds (the gift's description, notes, member and button blocks).
 */
public final class EGiftBinding extends ViewDataBinding {
  /**
   * Typed MaterialButton, so a plain Button under bt_cancel or bt_confirm makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btConfirm;

  /**
   * The containers are exposed as LinearLayout, so code can add, remove or toggle whole groups of
   * views through them.
   */
  @NonNull
  public final LinearLayout llEGiftButtonContainer;

  @NonNull
  public final LinearLayout llEGiftMemberContainer;

  /**
   * Declared as the app's ExpandableTextView, not TextView, so the view under tv_desc_note must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView tvDescNote;

  @NonNull
  public final TextView tvEGiftFirstTitle;

  @NonNull
  public final TextView tvEGiftHeaderNote;

  @NonNull
  public final TextView tvEGiftLink;

  @NonNull
  public final TextView tvEGiftMajicaCardTitle;

  @NonNull
  public final TextView tvEGiftRemainTitle;

  /**
   * tvExpand is a plain TextView separate from tvDescNote; nothing in this binding links the two.
   */
  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; the only caller is bind, after each of the thirteen lookups has returned a non-null
   * view.
   */
  private EGiftBinding(@NonNull View root, @NonNull MaterialButton btCancel, @NonNull MaterialButton btConfirm, @NonNull LinearLayout llEGiftButtonContainer, @NonNull LinearLayout llEGiftMemberContainer, @NonNull ExpandableTextView tvDescNote, @NonNull TextView tvEGiftFirstTitle, @NonNull TextView tvEGiftHeaderNote, @NonNull TextView tvEGiftLink, @NonNull TextView tvEGiftMajicaCardTitle, @NonNull TextView tvEGiftRemainTitle, @NonNull TextView tvExpand, @NonNull TextView tvExplain, @NonNull TextView tvValue) {
    super(root);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.llEGiftButtonContainer = llEGiftButtonContainer;
    this.llEGiftMemberContainer = llEGiftMemberContainer;
    this.tvDescNote = tvDescNote;
    this.tvEGiftFirstTitle = tvEGiftFirstTitle;
    this.tvEGiftHeaderNote = tvEGiftHeaderNote;
    this.tvEGiftLink = tvEGiftLink;
    this.tvEGiftMajicaCardTitle = tvEGiftMajicaCardTitle;
    this.tvEGiftRemainTitle = tvEGiftRemainTitle;
    this.tvExpand = tvExpand;
    this.tvExplain = tvExplain;
    this.tvValue = tvValue;
  }

  @NonNull
  public static EGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself, which is what bind
    // expects; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_e_gift, parent, false);
    // Attaching happens after inflation through addView on parent, so a caller asking to attach
    // must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view passed in works as long as the thirteen ids resolve beneath it, including a root
   * inflated elsewhere.
   */
  @NonNull
  public static EGiftBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and all its descendants; if an id occurs twice, the first
    // match found is used.
    MaterialButton btCancel = rootView.findViewById(R.id.bt_cancel);
    if (btCancel == null) {
      // The message carries the resource name in package:id/bt_cancel form rather than the raw
      // integer id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
    }
    MaterialButton btConfirm = rootView.findViewById(R.id.bt_confirm);
    if (btConfirm == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
    }
    LinearLayout llEGiftButtonContainer = rootView.findViewById(R.id.ll_e_gift_button_container);
    if (llEGiftButtonContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_e_gift_button_container));
    }
    LinearLayout llEGiftMemberContainer = rootView.findViewById(R.id.ll_e_gift_member_container);
    if (llEGiftMemberContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_e_gift_member_container));
    }
    ExpandableTextView tvDescNote = rootView.findViewById(R.id.tv_desc_note);
    if (tvDescNote == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_desc_note));
    }
    TextView tvEGiftFirstTitle = rootView.findViewById(R.id.tv_e_gift_first_title);
    if (tvEGiftFirstTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_e_gift_first_title));
    }
    TextView tvEGiftHeaderNote = rootView.findViewById(R.id.tv_e_gift_header_note);
    if (tvEGiftHeaderNote == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_e_gift_header_note));
    }
    TextView tvEGiftLink = rootView.findViewById(R.id.tv_e_gift_link);
    if (tvEGiftLink == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_e_gift_link));
    }
    TextView tvEGiftMajicaCardTitle = rootView.findViewById(R.id.tv_e_gift_majica_card_title);
    if (tvEGiftMajicaCardTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_e_gift_majica_card_title));
    }
    TextView tvEGiftRemainTitle = rootView.findViewById(R.id.tv_e_gift_remain_title);
    if (tvEGiftRemainTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_e_gift_remain_title));
    }
    TextView tvExpand = rootView.findViewById(R.id.tv_expand);
    if (tvExpand == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_expand));
    }
    TextView tvExplain = rootView.findViewById(R.id.tv_explain);
    if (tvExplain == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_explain));
    }
    TextView tvValue = rootView.findViewById(R.id.tv_value);
    if (tvValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_value));
    }
    // The first argument is rootView itself, passed on to super as the binding's root.
    return new EGiftBinding(rootView, btCancel, btConfirm, llEGiftButtonContainer, llEGiftMemberContainer, tvDescNote, tvEGiftFirstTitle, tvEGiftHeaderNote, tvEGiftLink, tvEGiftMajicaCardTitle, tvEGiftRemainTitle, tvExpand, tvExplain, tvValue);
  }
}
