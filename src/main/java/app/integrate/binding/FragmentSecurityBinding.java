/*
 * Binds the security-settings layout, keeping the options list and toolbar. inflate creates the
 * root detached, attaches it on request and calls bind, which first requires two item rows by ID,
 * then the list and the toolbar. The ID is recorded before each lookup so the thrown message names
 * the first missing view.
 */
package app.integrate.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.security.phone.AppHelpers;

public final class FragmentSecurityBinding implements ViewBinding {
    /**
     * List found by ID rv_list_option; exposed so callers can attach an adapter.
     */
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayoutCompat rootView;

    public FragmentSecurityBinding(
        @NonNull final LinearLayoutCompat rootView, @NonNull final RecyclerView optionsList,
        @NonNull final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.optionsList = optionsList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSecurityBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The two item rows must exist for bind to succeed, but only their presence is
            // checked; no field keeps them.
            id = R.id.item_change_email;
            LinearLayout itemChangeEmail =
                    (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_change_email);
            if (itemChangeEmail != null) {
                id = R.id.item_change_phone_number;
                LinearLayout itemChangePhoneNumber =
                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_change_phone_number);
                if (itemChangePhoneNumber != null) {
                    id = R.id.rv_list_option;
                    RecyclerView optionsList =
                            (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_list_option);
                    if (optionsList != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar =
                                (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // All four lookups succeeded; the root is cast to LinearLayoutCompat,
                            // throwing ClassCastException otherwise.
                            return new FragmentSecurityBinding(
                                    (LinearLayoutCompat) view,
                                    optionsList,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }
        // Example: without item_change_phone_number, id is left at that ID and its resource name
        // is put in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attach false lets parent set layout parameters without adding the view
        // yet.
        View root = inflater.inflate(R.layout.fragment_security, parent, false);
        // A true flag calls addView on parent, so parent must then be non-null.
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
