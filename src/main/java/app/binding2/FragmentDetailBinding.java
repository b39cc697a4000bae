/*
 * Gives typed access to a detail screen with a toolbar, a delete button, two text views and a
 * SafeWrapperWebView. inflate() creates the tree unattached and passes it to bind(). bind()
 * requires eight children in a fixed order and keeps five of them plus the root. It throws an
 * exception on the first child it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * bind() also requires the app bar, header and stroke4 views but keeps no field for them. The
 * fields are public and final, and the constructor sets each of them once.
 */
public final class FragmentDetailBinding implements ViewBinding {
    public final ImageButton btnDelete;
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvStore;
    public final MaterialTextView tvTime;
    public final SafeWrapperWebView webView;

    /**
     * tvStore and tvTime are both MaterialTextView, so only their position keeps them apart.
     * Swapping them compiles and silently exchanges the fields.
     */
    public FragmentDetailBinding(ConstraintLayout rootView, ImageButton btnDelete, MaterialToolbar toolbar, MaterialTextView tvStore, MaterialTextView tvTime, SafeWrapperWebView webView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.toolbar = toolbar;
        this.tvStore = tvStore;
        this.tvTime = tvTime;
        this.webView = webView;
    }

    /**
     * Before each lookup, id is set to the view about to be fetched. If tvTime is missing after
     * tvStore was found, id is R.id.tvTime and the message names it. The root is cast to
     * ConstraintLayout only after all eight lookups succeed.
     */
    public static FragmentDetailBinding bind(View rootView) {
        View view;
        String missingId;
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.btn_delete;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
            if (imageButton != null) {
                id = R.id.layout_header;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_header);
                if (linearLayout != null) {
                    id = R.id.stroke4;
                    View view2 = ViewBindings.findChildViewById(rootView, R.id.stroke4);
                    if (view2 != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (materialToolbar != null) {
                            id = R.id.tvStore;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvStore);
                            if (materialTextView != null) {
                                id = R.id.tvTime;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                if (materialTextView2 != null) {
                                    id = R.id.web_view;
                                    SafeWrapperWebView webView = (SafeWrapperWebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                                    if (webView != null) {
                                        return new FragmentDetailBinding((ConstraintLayout) rootView, imageButton, materialToolbar, materialTextView, materialTextView2, webView);
                                    }
                                    view = rootView;
                                } else {
                                    view = rootView;
                                }
                            } else {
                                view = rootView;
                            }
                        } else {
                            view = rootView;
                        }
                    } else {
                        view = rootView;
                    }
                } else {
                    view = rootView;
                }
            } else {
                view = rootView;
            }
        } else {
            view = rootView;
        }
        // Every failing branch sets view to rootView, so this resolves the name through the root's
        // Resources.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the return value as the layout root rather than the parent. Adding
        // the view by hand requires a non-null root when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_detail, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
