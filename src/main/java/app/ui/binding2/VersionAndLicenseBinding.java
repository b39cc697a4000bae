/*
 * Binds a version-and-license screen whose root is a ConstraintLayout and exposes the license
 * text, the toolbar and the version text. inflate builds the tree from its layout resource and
 * hands it to bind. bind checks seven child ids in a fixed order and throws on the first absent
 * one. Only the three exposed views are kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VersionAndLicenseBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialTextView licenseContent;

    public final MaterialToolbar toolbar;

    public final MaterialTextView versionNumber;

    /**
     * Expects non-null views. bind supplies them only after every lookup has succeeded, while a
     * direct call performs no check.
     */
    public VersionAndLicenseBinding(ConstraintLayout rootView,
            MaterialTextView licenseContent, MaterialToolbar toolbar,
            MaterialTextView versionNumber) {
        this.rootView = rootView;
        this.licenseContent = licenseContent;
        this.toolbar = toolbar;
        this.versionNumber = versionNumber;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static VersionAndLicenseBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params. addView
        // then attaches only on request, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_version_and_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return VersionAndLicenseBinding.bind(root);
    }

    public static VersionAndLicenseBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            // The divider is checked first, so a layout missing both it and later views reports
            // the divider id.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.licenseContent;
            MaterialTextView licenseContent = ViewBindings.findChildViewById(rootView, id);
            if (licenseContent == null) {
                break missingId;
            }

            // The title views are required for binding but are not passed to the constructor;
            // removing one from the layout makes bind throw.
            id = R.id.licenseTitle;
            MaterialTextView licenseTitle = ViewBindings.findChildViewById(rootView, id);
            if (licenseTitle == null) {
                break missingId;
            }

            // The scroll container must be a ScrollView; any other class at this id makes the
            // generic lookup throw ClassCastException rather than the missing-view error.
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.versionNumber;
            MaterialTextView versionNumber = ViewBindings.findChildViewById(rootView, id);
            if (versionNumber == null) {
                break missingId;
            }

            id = R.id.versionTitle;
            MaterialTextView versionTitle = ViewBindings.findChildViewById(rootView, id);
            if (versionTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
            return new VersionAndLicenseBinding((ConstraintLayout) rootView, licenseContent, toolbar,
                versionNumber);
        }
        // id still holds the failed lookup's id, which getResourceName turns into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
