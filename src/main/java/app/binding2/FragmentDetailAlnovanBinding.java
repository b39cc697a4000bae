/*
 * Gives typed access to a detail screen: a toolbar, a delete button, three text views, a scroll
 * view and a SafeWrapperWebView. inflate() creates the tree unattached, can add it to the parent,
 * and passes it to bind(). bind() checks ten children in order and throws an exception naming the
 * first missing id, or else builds the binding. getRoot() hands back the ConstraintLayout that
 * bind() cast from the view it was given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of fragment_detail_alnovan. These are the same views as in
 * FragmentDetailBinding plus the svContentText scroll view and the tvAlnovan text. bind() also
 * requires the app bar, header and stroke4 views, but keeps no field for them.
 */
public final class FragmentDetailAlnovanBinding implements ViewBinding {
    public final ImageButton btnDelete;
    public final ConstraintLayout rootView;
    public final NestedScrollView svContentText;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tvAlnovan;
    public final MaterialTextView tvStore;
    public final MaterialTextView tvTime;
    public final SafeWrapperWebView webView;

    /**
     * Stores each argument as given, with no null checks. Going through bind() is what guarantees
     * that all of them are non-null.
     */
    public FragmentDetailAlnovanBinding(ConstraintLayout rootView, ImageButton btnDelete, NestedScrollView svContentText, MaterialToolbar toolbar, MaterialTextView tvAlnovan, MaterialTextView tvStore, MaterialTextView tvTime, SafeWrapperWebView webView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.svContentText = svContentText;
        this.toolbar = toolbar;
        this.tvAlnovan = tvAlnovan;
        this.tvStore = tvStore;
        this.tvTime = tvTime;
        this.webView = webView;
    }

    /**
     * id always holds the id of the lookup in progress. So if svContentText is absent while
     * app_bar_layout, btn_delete, layout_header and stroke4 were found, the exception names
     * svContentText. The results for the app bar, header and stroke4 are checked and then dropped.
     */
    public static FragmentDetailAlnovanBinding bind(View rootView) {
        View view;
        String missingId;
        int id = R.id.app_bar_layout;
        // findChildViewById looks only beneath rootView. A view of the wrong class under a known
        // id throws a ClassCastException at the cast rather than the missing-view error.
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
                        id = R.id.svContentText;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.svContentText);
                        if (nestedScrollView != null) {
                            id = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (materialToolbar != null) {
                                id = R.id.tvAlnovan;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvAlnovan);
                                if (materialTextView != null) {
                                    id = R.id.tvStore;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvStore);
                                    if (materialTextView2 != null) {
                                        id = R.id.tvTime;
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                        if (materialTextView3 != null) {
                                            id = R.id.web_view;
                                            // The view under web_view must be a SafeWrapperWebView
                                            // or a subclass of it. Any other view type there fails
                                            // this cast with a ClassCastException.
                                            SafeWrapperWebView webView = (SafeWrapperWebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                                            if (webView != null) {
                                                // The arguments are passed by position. tvAlnovan,
                                                // tvStore and tvTime are all MaterialTextView, so a
                                                // swapped order still compiles and silently mixes up
                                                // the fields.
                                                return new FragmentDetailAlnovanBinding((ConstraintLayout) rootView, imageButton, nestedScrollView, materialToolbar, materialTextView, materialTextView2, materialTextView3, webView);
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
            } else {
                view = rootView;
            }
        } else {
            view = rootView;
        }
        // All failing branches set view to rootView, so the resource name always comes from the
        // root's Resources. getResourceName gives the package, type and entry name of the id.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FragmentDetailAlnovanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated view is attached by hand so that bind() receives the layout root, not the
        // parent. When attachToRoot is true, root must be non-null.
        View rootView = inflater.inflate(R.layout.fragment_detail_alnovan, root, false);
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
