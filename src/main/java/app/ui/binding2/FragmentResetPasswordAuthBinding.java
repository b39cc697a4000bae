/*
 * Binds the password-reset form in fragment_reset_password_auth, keeping the submit button, the
 * header binding and the two password input wrappers. inflate creates the view tree and passes its
 * root to bind. bind checks each required child in id order and returns a complete binding, or
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

/**
 * Typed references to the views of fragment_reset_password_auth. The header is held as a
 * ToolbarHeaderBinding.
 */
public final class FragmentResetPasswordAuthBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buttonResetSubmit;
    public final ToolbarHeaderBinding layoutHeader;
    public final TextInputLayout textInputConfirmPassword;
    public final TextInputLayout textInputPassword;

    /**
     * Parameter order is confirm-password wrapper first, then password wrapper. Both are
     * TextInputLayout, so swapping them at a call site would compile and wire the wrong field.
     */
    public FragmentResetPasswordAuthBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ToolbarHeaderBinding headerLayoutBinding, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        this.rootView = constraintLayout;
        this.buttonResetSubmit = materialButton;
        this.layoutHeader = headerLayoutBinding;
        this.textInputConfirmPassword = textInputLayout;
        this.textInputPassword = textInputLayout2;
    }

    /**
     * Each lookup runs only if the previous one succeeded. i records the id being searched so that
     * a failure can be reported by name after the nest.
     */
    public static FragmentResetPasswordAuthBinding bind(View view) {
        int i = R.id.buttonResetSubmit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonResetSubmit);
        if (materialButton != null) {
            // divider is looked up as a plain View and only its presence is required.
            i = R.id.divider;
            if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                // Only the confirm-password edit text is checked by id; no separate edit-text id
                // is checked for the password field.
                i = R.id.edtInputConfirmPassword;
                if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtInputConfirmPassword)) != null) {
                    i = R.id.layoutHeader;
                    View headerView = ViewBindings.findChildViewById(view, R.id.layoutHeader);
                    if (headerView != null) {
                        // The header binding is built as soon as its view is found, before the
                        // later lookups.
                        ToolbarHeaderBinding bind = ToolbarHeaderBinding.bind(headerView);
                        // The root cast happens here, before the remaining lookups. A root of the
                        // wrong type fails with ClassCastException even if later children would be
                        // missing.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // suspendAccountPrecautionsContent, textNoteLabel and txtDescription are
                        // required AppCompatTextView children that are not kept.
                        i = R.id.suspendAccountPrecautionsContent;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.suspendAccountPrecautionsContent)) != null) {
                            i = R.id.textInputConfirmPassword;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputConfirmPassword);
                            if (textInputLayout != null) {
                                i = R.id.textInputPassword;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputPassword);
                                if (textInputLayout2 != null) {
                                    i = R.id.textNoteLabel;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textNoteLabel)) != null) {
                                        i = R.id.txtDescription;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txtDescription)) != null) {
                                            return new FragmentResetPasswordAuthBinding(constraintLayout, materialButton, bind, textInputLayout, textInputLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; the message carries the resource name of the id left in
        // i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached so viewGroup gives layout params, attaches only when z is true, then
     * binds.
     */
    public static FragmentResetPasswordAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_reset_password_auth, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
