/*
 * Gives typed access to the views of the change-phone-number layout. inflate creates the root
 * detached, attaches it on request, and delegates to bind, which resolves each child by ID in a
 * fixed order: submit button, input field, current-phone row, header, and then the remaining
 * layouts and texts. Before each lookup the ID is written into a local, so the first absent view
 * is the one named in the thrown NullPointerException. The header is wrapped in its own
 * ToolbarHeaderBinding, and the root view is kept for getRoot.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.security.phone.AppHelpers;

import app.ui.binding.ToolbarHeaderBinding;

public final class FragmentChangePhoneNumberBinding implements ViewBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayoutCompat currentPhoneLayout;
    @NonNull
    public final ToolbarHeaderBinding headerBinding;
    /**
     * Child with ID layoutRoot, separate from rootView, which is the view given to bind.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView descriptionText;
    /**
     * Editable field found by ID edtChangePhone; it is looked up second, right after the submit
     * button, so its absence is reported before that of any layout or text view.
     */
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    /**
     * Found by ID txt_current_phone, the last lookup in bind, so its ID is reported only when
     * every other child exists.
     */
    @NonNull
    public final AppCompatTextView currentPhoneText;
    @NonNull
    public final AppCompatTextView warningContentText;
    @NonNull
    public final AppCompatTextView warningLabelText;
    /**
     * The root handed to bind, returned by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * phoneInput is the third parameter and currentPhoneText the last, unlike the field order;
     * bind supplies its arguments in exactly this order, so a change to the parameter list must be
     * mirrored in that call.
     */
    public FragmentChangePhoneNumberBinding(
        @NonNull final LinearLayoutCompat rootView, @NonNull final Button submitButton,
        @NonNull final TextInputEditText phoneInput,
        @NonNull final LinearLayoutCompat currentPhoneLayout,
        @NonNull final ToolbarHeaderBinding headerBinding,
        @NonNull final LinearLayoutCompat rootLayout,
        @NonNull final TextInputLayout phoneInputLayout,
        @NonNull final TextView descriptionText,
        @NonNull final AppCompatTextView warningContentText,
        @NonNull final AppCompatTextView warningLabelText,
        @NonNull final AppCompatTextView currentPhoneText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.currentPhoneLayout = currentPhoneLayout;
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.currentPhoneText = currentPhoneText;
        this.warningContentText = warningContentText;
        this.warningLabelText = warningLabelText;
    }

    @NonNull
    public static FragmentChangePhoneNumberBinding bind(@NonNull View view) {
        // Updated before every lookup so that, when the chain stops, it identifies the view that
        // was not found.
        int id;
        // Only the innermost branch returns; a null at any depth skips the remaining lookups and
        // lands on the throw below.
        missingId: {
            id = R.id.btnSubmit;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (submitButton != null) {
                id = R.id.edtChangePhone;
                TextInputEditText phoneInput =
                        (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtChangePhone);
                if (phoneInput != null) {
                    id = R.id.layout_current_phone;
                    LinearLayoutCompat currentPhoneLayout =
                            (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_current_phone);
                    if (currentPhoneLayout != null) {
                        id = R.id.layoutHeader;
                        View layoutHeader =
                                ViewBindings.findChildViewById(view, R.id.layoutHeader);
                        if (layoutHeader != null) {
                            // Creates the nested header binding from the found view before the
                            // later lookups run.
                            ToolbarHeaderBinding headerBinding = ToolbarHeaderBinding.bind(
                                    layoutHeader);
                            id = R.id.layoutRoot;
                            LinearLayoutCompat rootLayout =
                                    (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutRoot);
                            if (rootLayout != null) {
                                id = R.id.textInputLayoutPhone;
                                TextInputLayout phoneInputLayout =
                                        (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutPhone);
                                if (phoneInputLayout != null) {
                                    id = R.id.tvDescription;
                                    TextView descriptionText =
                                            (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                    if (descriptionText != null) {
                                        id = R.id.tv_phone_warning_content;
                                        AppCompatTextView warningContentText =
                                                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_phone_warning_content);
                                        if (warningContentText != null) {
                                            id = R.id.tv_phone_warning_label;
                                            AppCompatTextView warningLabelText =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_phone_warning_label);
                                            if (warningLabelText != null) {
                                                id = R.id.txt_current_phone;
                                                AppCompatTextView currentPhoneText =
                                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_current_phone);
                                                if (currentPhoneText != null) {
                                                    // All required children exist; the root is cast to
                                                    // LinearLayoutCompat, which throws
                                                    // ClassCastException for any other root type.
                                                    return new FragmentChangePhoneNumberBinding(
                                                            (LinearLayoutCompat) view,
                                                            submitButton,
                                                            phoneInput,
                                                            currentPhoneLayout,
                                                            headerBinding,
                                                            rootLayout,
                                                            phoneInputLayout,
                                                            descriptionText,
                                                            warningContentText,
                                                            warningLabelText,
                                                            currentPhoneText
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
        // Example: if textInputLayoutPhone is missing, the earlier lookups succeeded and id holds
        // R.id.textInputLayoutPhone, whose resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated with attach false so the parent provides layout parameters without the view
        // being added yet.
        View root = inflater.inflate(R.layout.fragment_change_phone_number, parent, false);
        // A true flag needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup happens with the view already in the
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
