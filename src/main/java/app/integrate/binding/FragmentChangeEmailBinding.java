/*
 * Holds typed references to the views of the change-email layout so callers skip repeated ID
 * lookups. inflate builds the layout detached, optionally adds it to the parent, then hands the
 * root to bind. bind looks up each required child in a fixed order and stores the ID in a local
 * before each lookup, so the first null yields an exception naming exactly that view. The header
 * child is wrapped by ToolbarHeaderBinding.bind, and the view given to bind becomes rootView,
 * which getRoot returns.
 */
package app.integrate.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textfield.TextInputLayout;

import app.security.phone.AppHelpers;

import app.ui.binding.ToolbarHeaderBinding;

public final class FragmentChangeEmailBinding implements ViewBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayoutCompat currentEmailLayout;
    @NonNull
    public final ToolbarHeaderBinding headerBinding;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final AppCompatTextView currentEmailText;
    @NonNull
    public final AppCompatTextView warningContentText;
    @NonNull
    public final AppCompatTextView warningLabelText;
    /**
     * The view passed to bind, cast to LinearLayoutCompat; getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Parameter order differs from field order: currentEmailText comes before descriptionText
     * here. bind passes its arguments in this parameter order, so any direct caller must follow
     * the parameter list.
     */
    public FragmentChangeEmailBinding(
            @NonNull final LinearLayoutCompat rootView, @NonNull final Button submitButton,
            @NonNull final LinearLayoutCompat currentEmailLayout,
            @NonNull final ToolbarHeaderBinding headerBinding,
            @NonNull final LinearLayoutCompat rootLayout,
            @NonNull final TextInputLayout emailInputLayout,
            @NonNull final AppCompatTextView currentEmailText,
            @NonNull final TextView descriptionText,
            @NonNull final AppCompatTextView warningContentText,
            @NonNull final AppCompatTextView warningLabelText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.currentEmailLayout = currentEmailLayout;
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.emailInputLayout = emailInputLayout;
        this.currentEmailText = currentEmailText;
        this.warningContentText = warningContentText;
        this.warningLabelText = warningLabelText;
    }

    @NonNull
    public static FragmentChangeEmailBinding bind(@NonNull View view) {
        // Always holds the ID of the lookup in progress; when a lookup returns null, control
        // leaves the block with this value still set.
        int id;
        // Each lookup runs only if every earlier one succeeded, and only the innermost branch
        // returns, so any null falls through to the throw after the block.
        missingId: {
            id = R.id.btnSubmit;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (submitButton != null) {
                id = R.id.layoutCurrentEmail;
                LinearLayoutCompat currentEmailLayout =
                        (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutCurrentEmail);
                if (currentEmailLayout != null) {
                    id = R.id.layoutHeader;
                    View layoutHeader =
                            ViewBindings.findChildViewById(view, R.id.layoutHeader);
                    if (layoutHeader != null) {
                        // The header binding is built as soon as its view is found, before the
                        // remaining lookups run.
                        ToolbarHeaderBinding headerBinding = ToolbarHeaderBinding.bind(
                                layoutHeader);
                        id = R.id.layoutRoot;
                        LinearLayoutCompat rootLayout =
                                (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutRoot);
                        if (rootLayout != null) {
                            id = R.id.textInputLayoutEmail;
                            TextInputLayout emailInputLayout =
                                    (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutEmail);
                            if (emailInputLayout != null) {
                                id = R.id.tvCurrentEmail;
                                AppCompatTextView currentEmailText =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCurrentEmail);
                                if (currentEmailText != null) {
                                    id = R.id.tvDescription;
                                    TextView descriptionText =
                                            (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                    if (descriptionText != null) {
                                        id = R.id.tv_email_warning_content;
                                        AppCompatTextView warningContentText =
                                                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_email_warning_content);
                                        if (warningContentText != null) {
                                            id = R.id.tv_email_warning_label;
                                            AppCompatTextView warningLabelText =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_email_warning_label);
                                            if (warningLabelText != null) {
                                                // Reached only when every required child exists; the
                                                // cast throws ClassCastException if the root is not
                                                // a LinearLayoutCompat.
                                                return new FragmentChangeEmailBinding(
                                                        (LinearLayoutCompat) view,
                                                        submitButton,
                                                        currentEmailLayout,
                                                        headerBinding,
                                                        rootLayout,
                                                        emailInputLayout,
                                                        currentEmailText,
                                                        descriptionText,
                                                        warningContentText,
                                                        warningLabelText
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
        // Example: if tvCurrentEmail is absent, id still equals R.id.tvCurrentEmail, so the
        // message ends with that view's resource name in package:type/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters while the
        // view stays detached, leaving attachment to the next step.
        View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root was already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
