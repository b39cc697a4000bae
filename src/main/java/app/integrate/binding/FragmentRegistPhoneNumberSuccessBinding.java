/*
 * Binds the views of the phone-registration success layout: inflate creates the root detached,
 * optionally attaches it, then bind checks the required children in order and keeps the go-home
 * button, toolbar and note text. Each lookup first records its ID so a missing view is named in
 * the NullPointerException. The two app bar containers must also exist for bind to succeed, though
 * the binding exposes only the three views plus the root.
 */
package app.integrate.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.security.phone.AppHelpers;

public final class FragmentRegistPhoneNumberSuccessBinding implements ViewBinding {
    @NonNull
    public final MaterialButton goHomeButton;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatTextView noteDescriptionText;
    /**
     * The view given to bind, cast to LinearLayoutCompat; getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    public FragmentRegistPhoneNumberSuccessBinding(
        @NonNull final LinearLayoutCompat rootView, @NonNull final MaterialButton goHomeButton,
        @NonNull final MaterialToolbar toolbar,
        @NonNull final AppCompatTextView noteDescriptionText) {
        this.rootView = rootView;
        this.goHomeButton = goHomeButton;
        this.toolbar = toolbar;
        this.noteDescriptionText = noteDescriptionText;
    }

    @NonNull
    public static FragmentRegistPhoneNumberSuccessBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // This lookup only requires that the view exist; bind fails with this ID if it is
            // absent.
            id = R.id.app_bar_container_layout;
            LinearLayout appBarContainerLayout =
                    (LinearLayout) ViewBindings.findChildViewById(view, R.id.app_bar_container_layout);
            if (appBarContainerLayout != null) {
                // Presence check only, like the container above; a missing app bar stops the chain
                // here.
                id = R.id.app_bar_layout;
                AppBarLayout appBarLayout =
                        (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
                if (appBarLayout != null) {
                    id = R.id.btnGoHome;
                    MaterialButton goHomeButton =
                            (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnGoHome);
                    if (goHomeButton != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar =
                                (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tv_note_description;
                            AppCompatTextView noteDescriptionText =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_note_description);
                            if (noteDescriptionText != null) {
                                // Every check passed; the root must be a LinearLayoutCompat or the
                                // cast throws ClassCastException.
                                return new FragmentRegistPhoneNumberSuccessBinding(
                                        (LinearLayoutCompat) view,
                                        goHomeButton,
                                        toolbar,
                                        noteDescriptionText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: with btnGoHome missing, id holds R.id.btnGoHome and its resource name ends the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentRegistPhoneNumberSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Inflated detached so layout parameters come from parent while attaching stays optional.
        View root = inflater.inflate(R.layout.fragment_regist_phone_number_success, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
