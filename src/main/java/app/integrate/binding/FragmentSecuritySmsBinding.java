/*
 * Binds the SMS code screen layout: the code entry view, toolbar, note texts, resend text and
 * expiry text. inflate creates the root detached, optionally attaches it, and calls bind, which
 * walks the children in a fixed order, recording each ID before its lookup so the first missing
 * one is named in the NullPointerException. Some lookups, such as the app bar, scroll container,
 * note container and expiry title, only enforce that the view exists. The root given to bind
 * becomes rootView for getRoot.
 */
package app.integrate.binding;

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

import com.torronor.majica.R;
import com.torronor.majica.otpview.OtpTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.security.phone.AppHelpers;

public final class FragmentSecuritySmsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final OtpTextView otpView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView noteTitleText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final TextView timeExpiredText;
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Parameters follow the field order here, and bind passes its arguments in this order.
     */
    public FragmentSecuritySmsBinding(
        @NonNull final LinearLayoutCompat rootView, @NonNull final LinearLayout rootLayout,
        @NonNull final OtpTextView otpView, @NonNull final MaterialToolbar toolbar,
        @NonNull final TextView descriptionText, @NonNull final TextView noteText,
        @NonNull final TextView noteTitleText, @NonNull final TextView resendText,
        @NonNull final TextView timeExpiredText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.noteTitleText = noteTitleText;
        this.resendText = resendText;
        this.timeExpiredText = timeExpiredText;
    }

    @NonNull
    public static FragmentSecuritySmsBinding bind(@NonNull View view) {
        // Set before each lookup so that, when the chain stops, it still names the view that was
        // not found.
        int id;
        missingId: {
            // Presence check only; bind fails here if the app bar is absent, before any stored
            // view is looked up.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout =
                    (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
            if (appBarLayout != null) {
                id = R.id.layoutRoot;
                LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutRoot);
                if (rootLayout != null) {
                    // The note container must exist but is not kept.
                    id = R.id.note_contain;
                    LinearLayout noteContain =
                            (LinearLayout) ViewBindings.findChildViewById(view, R.id.note_contain);
                    if (noteContain != null) {
                        id = R.id.otp_view;
                        OtpTextView otpView =
                                (OtpTextView) ViewBindings.findChildViewById(view, R.id.otp_view);
                        if (otpView != null) {
                            // The scroll container is only required to be present.
                            id = R.id.scroll;
                            NestedScrollView scroll =
                                    (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll);
                            if (scroll != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar =
                                        (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tvDescription;
                                    TextView descriptionText =
                                            (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                    if (descriptionText != null) {
                                        id = R.id.tv_note;
                                        TextView noteText =
                                                (TextView) ViewBindings.findChildViewById(view, R.id.tv_note);
                                        if (noteText != null) {
                                            id = R.id.tv_note_title;
                                            TextView noteTitleText =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_note_title);
                                            if (noteTitleText != null) {
                                                id = R.id.tv_resend;
                                                TextView resendText =
                                                        (TextView) ViewBindings.findChildViewById(view, R.id.tv_resend);
                                                if (resendText != null) {
                                                    id = R.id.tv_time_expired;
                                                    TextView timeExpiredText =
                                                            (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_expired);
                                                    if (timeExpiredText != null) {
                                                        // Last lookup in the chain; the title must exist
                                                        // even though no field holds it.
                                                        id = R.id.tv_time_expired_title;
                                                        TextView tvTimeExpiredTitle =
                                                                (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_expired_title);
                                                        if (tvTimeExpiredTitle != null) {
                                                            // Reached only when all lookups succeeded; the cast
                                                            // throws ClassCastException if the root is another
                                                            // type.
                                                            return new FragmentSecuritySmsBinding(
                                                                    (LinearLayoutCompat) view,
                                                                    rootLayout,
                                                                    otpView,
                                                                    toolbar,
                                                                    descriptionText,
                                                                    noteText,
                                                                    noteTitleText,
                                                                    resendText,
                                                                    timeExpiredText
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_resend is missing, id holds R.id.tv_resend and the message ends with its
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSecuritySmsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated with attach false so parent supplies layout parameters while the view stays
        // detached.
        View root = inflater.inflate(R.layout.fragment_security_sms, parent, false);
        // A true flag calls addView on parent, so parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already in the
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
