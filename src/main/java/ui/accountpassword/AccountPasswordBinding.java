/*
 * View binding for the account-password layout: inflate builds the view tree, and bind looks up
 * each required child by ID, keeping the header, submit button, password input and forgot-password
 * text. A missing required child stops binding with a NullPointerException naming that ID's
 * resource.
 */
package ui.accountpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ToolbarHeaderBinding;

public final class AccountPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialTextView forgotPasswordText;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Bound from the included header layout rather than held as a plain view.
     */
    @NonNull
    public final ToolbarHeaderBinding header;

    @NonNull
    public static AccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the root is added to the parent below
        // only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_account_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only after the previous one succeeded, so id holds the first missing ID
        // in the order header, subtitle, submit, password input, forgot-password text, note.
        missingId: {
            View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
            if (layoutHeader != null) {
                ToolbarHeaderBinding binding_header = ToolbarHeaderBinding.bind(layoutHeader);
                MaterialTextView passwordSubtitle = ViewBindings.findChildViewById(rootView, R.id.password_subtitle);
                if (passwordSubtitle != null) {
                    MaterialButton submit = ViewBindings.findChildViewById(rootView, R.id.submit);
                    if (submit != null) {
                        TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, R.id.textInputPassword);
                        if (textInputPassword != null) {
                            MaterialTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, R.id.tv_forgot_password);
                            if (tvForgotPassword != null) {
                                MaterialTextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
                                if (tvNote != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root type throws
                                    // ClassCastException.
                                    return new AccountPasswordBinding((ConstraintLayout) rootView, binding_header, submit, textInputPassword, tvForgotPassword);
                                }
                                id = R.id.tv_note;
                            } else {
                                id = R.id.tv_forgot_password;
                            }
                        } else {
                            id = R.id.textInputPassword;
                        }
                    } else {
                        id = R.id.submit;
                    }
                } else {
                    id = R.id.password_subtitle;
                }
            } else {
                id = R.id.layout_header;
            }
            // Leaving the labeled block lets every failing branch share the single throw below.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full resource name for the message; for
        // example, a missing submit button reports the submit ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes views that have already been found; bind is the path that checks they exist.
     */
    public AccountPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarHeaderBinding header,
            @NonNull MaterialButton submitButton, @NonNull TextInputLayout passwordLayout,
            @NonNull MaterialTextView forgotPasswordText) {
        this.rootView = rootView;
        this.header = header;
        this.submitButton = submitButton;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordText = forgotPasswordText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
