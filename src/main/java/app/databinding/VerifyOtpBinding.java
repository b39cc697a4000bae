/*
 * Binds the fragment_verify_otp layout, whose root is a LinearLayoutCompat, to typed fields for
 * the OTP input, the toolbar and five text views. bind looks up twelve ids in a fixed order and
 * stops at the first absent one with a NullPointerException that names it. It builds the binding
 * only if all twelve are found. Four of the found views (the app bar, note container, scroll view
 * and expired-time title) are checked for presence and then dropped.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.torronor.majica.R;
import com.torronor.majica.otpview.OtpTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;


public final class VerifyOtpBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. bind casts the root to this type, so another root
   * type throws ClassCastException.
   */
  public final LinearLayoutCompat rootView;

  /**
   * A child found by the layoutRoot id, distinct from rootView despite the name.
   */
  public final LinearLayout layoutRoot;

  /**
   * OTP input view from the app's own otpview package; bind only stores it.
   */
  public final OtpTextView otpView;

  public final MaterialToolbar toolbar;

  public final TextView tvDescription;

  public final TextView tvNote;

  public final TextView tvNoteTitle;

  /**
   * Holds the view with id tv_resend. bind attaches no listener to it.
   */
  public final TextView tvResend;

  /**
   * Holds tv_time_expired. Its title view, tv_time_expired_title, must exist but is not kept.
   */
  public final TextView tvTimeExpired;

  public VerifyOtpBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final LinearLayout layoutRoot, @NonNull final OtpTextView otpView,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView tvDescription,
      @NonNull final TextView tvNote, @NonNull final TextView tvNoteTitle,
      @NonNull final TextView tvResend, @NonNull final TextView tvTimeExpired) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvResend = tvResend;
    this.tvTimeExpired = tvTimeExpired;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout params only. Attaching happens next and requires a non-null parent
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpBinding bind(@NonNull final View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      final LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // note_contain must exist for bind to succeed but, like app_bar_layout and scroll, is
      // dropped.
      id = R.id.note_contain;
      final LinearLayout noteContain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteContain == null) {
        break missingId;
      }

      id = R.id.otp_view;
      final OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.scroll;
      final NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      final TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_note;
      final TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      final TextView tvNoteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      final TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_time_expired;
      final TextView tvTimeExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpired == null) {
        break missingId;
      }

      id = R.id.tv_time_expired_title;
      // This is the last lookup, so a missing expired-time title is found only after all eleven
      // earlier views passed.
      final TextView tvTimeExpiredTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpiredTitle == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new VerifyOtpBinding((LinearLayoutCompat) rootView, layoutRoot, otpView, toolbar,
          tvDescription, tvNote, tvNoteTitle, tvResend, tvTimeExpired);
    }
    // id holds the failing lookup, for example R.id.otp_view when the input is absent, which puts
    // its full resource name in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
