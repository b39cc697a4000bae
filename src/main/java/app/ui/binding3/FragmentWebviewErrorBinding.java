/*
 * Binds the views of the fragment_webview_error layout and keeps its two buttons and its
 * ConstraintLayout root. bind needs four children, the two buttons plus imv_error and tv_error,
 * and throws a NullPointerException naming the first one missing; inflate builds the layout,
 * attaches it when asked and binds it.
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

public final class FragmentWebviewErrorBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton btnBackToHome;

    public final MaterialButton btnReload;

    public final ConstraintLayout rootView;

    public FragmentWebviewErrorBinding(ConstraintLayout rootView, MaterialButton btnBackToHome,
                                       MaterialButton btnReload) {
        this.rootView = rootView;
        this.btnBackToHome = btnBackToHome;
        this.btnReload = btnReload;
    }

    /**
     * id is set before each lookup so the message names the view that failed; imv_error and
     * tv_error are looked up only as required children and are not passed to the constructor.
     */
    public static FragmentWebviewErrorBinding bind(View rootView) {
        int id = R.id.btn_back_to_home;
        MaterialButton btnBackToHome = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_back_to_home);
        if (btnBackToHome != null) {
            id = R.id.btn_reload;
            MaterialButton btnReload = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_reload);
            if (btnReload != null) {
                id = R.id.imv_error;
                AppCompatImageView imvError = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imv_error);
                if (imvError != null) {
                    id = R.id.tv_error;
                    TextView tvError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_error);
                    // Reached once all four lookups succeed; a root that is not a ConstraintLayout
                    // makes the cast throw ClassCastException.
                    if (tvError != null)
                        return new FragmentWebviewErrorBinding((ConstraintLayout) rootView, btnBackToHome, btnReload);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    public static FragmentWebviewErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, then added to viewGroup only when z is true, so bind always
        // receives the new layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_webview_error, viewGroup, false);
        if (z) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
