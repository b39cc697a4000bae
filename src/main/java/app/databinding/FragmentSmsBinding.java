/*
 * Binds the SMS code entry screen: the OTP input view, description, note texts, resend text and
 * time-expired text. The toolbar header is bound through ToolbarHeaderBinding. bind checks eleven
 * IDs, starting with the header, and stops at the first absent one. note_contain, scroll and
 * tv_time_expired_title must exist but are not passed on; the constructor receives the root
 * LinearLayoutCompat and eight bound parts.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.torronor.majica.otpview.OtpTextView;

public final class FragmentSmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Typed as OtpTextView, so the view with ID otp_view must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvResend;

  /**
   * Stored for later use; the separate tv_time_expired_title view is only checked in bind.
   */
  @NonNull
  public final TextView tvTimeExpired;

  public FragmentSmsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarHeaderBinding layoutHeader, @NonNull LinearLayout layoutRoot,
      @NonNull OtpTextView otpView, @NonNull TextView tvDescription, @NonNull TextView tvNote,
      @NonNull TextView tvNoteTitle, @NonNull TextView tvResend,
      @NonNull TextView tvTimeExpired) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.otpView = otpView;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvResend = tvResend;
    this.tvTimeExpired = tvTimeExpired;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching waits for the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the header is the first check. Its nested binding is therefore built before any other
      // ID is confirmed, and it is discarded if a later lookup fails.
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      // note_contain must be a LinearLayout; it is checked between the root layout and the OTP
      // view.
      id = R.id.note_contain;
      LinearLayout noteContain = ViewBindings.findChildViewById(rootView, R.id.note_contain);
      if (noteContain == null) {
        break missingId;
      }

      // A view with ID otp_view of another class fails the assignment with ClassCastException, not
      // the missing-ID exception.
      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, R.id.otp_view);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, R.id.tv_note_title);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, R.id.tv_resend);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_time_expired;
      TextView tvTimeExpired = ViewBindings.findChildViewById(rootView, R.id.tv_time_expired);
      if (tvTimeExpired == null) {
        break missingId;
      }

      // This is the last check. If only this ID is missing, every earlier view was found and the
      // message names tv_time_expired_title.
      id = R.id.tv_time_expired_title;
      TextView tvTimeExpiredTitle = ViewBindings.findChildViewById(rootView, R.id.tv_time_expired_title);
      if (tvTimeExpiredTitle == null) {
        break missingId;
      }

      // Nine values, in the constructor's order; five of them are plain TextView, so swapping any
      // two of those would still compile.
      return new FragmentSmsBinding((LinearLayoutCompat) rootView, binding_layoutHeader, layoutRoot,
          otpView, tvDescription, tvNote, tvNoteTitle, tvResend, tvTimeExpired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
