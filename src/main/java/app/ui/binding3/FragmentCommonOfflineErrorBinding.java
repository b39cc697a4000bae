/*
 * Binds the views of the fragment_common_offline_error layout. bind looks up the two buttons, the
 * image and the text by id under a given root and keeps them together with the root, and inflate
 * builds the layout and hands it to bind. A missing child stops bind with a NullPointerException
 * that names its id, so a binding holds all four views or is not made at all.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCommonOfflineErrorBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton btnBackToHome;

    public final MaterialButton btnReload;

    public final AppCompatImageView imvError;

    public final ConstraintLayout rootView;

    public final TextView tvError;

    public FragmentCommonOfflineErrorBinding(ConstraintLayout rootView, MaterialButton btnBackToHome,
                                             MaterialButton btnReload, AppCompatImageView imvError, TextView tvError) {
        this.rootView = rootView;
        this.btnBackToHome = btnBackToHome;
        this.btnReload = btnReload;
        this.imvError = imvError;
        this.tvError = tvError;
    }

    /**
     * The checks run in a fixed order and i is set before each lookup, so a failure names the
     * first missing view; if btn_back_to_home exists but btn_reload does not, the message names
     * btn_reload's resource.
     */
    public static FragmentCommonOfflineErrorBinding bind(View rootView) {
        int i = R.id.btn_back_to_home;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_back_to_home);
        if (materialButton != null) {
            i = R.id.btn_reload;
            MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_reload);
            if (materialButton2 != null) {
                i = R.id.imv_error;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imv_error);
                if (appCompatImageView != null) {
                    i = R.id.tv_error;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_error);
                    // The root must itself be a ConstraintLayout, or the cast throws
                    // ClassCastException even after all four children were found.
                    if (textView != null) return new FragmentCommonOfflineErrorBinding((ConstraintLayout) rootView, materialButton, materialButton2, appCompatImageView, textView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentCommonOfflineErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with the parent only for layout params and not attached, then added only when z
        // is true; with z true a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_common_offline_error, viewGroup, false);
        if (z) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
