/*
 * Gives typed access to the children of a screen with a toolbar, a checkbox, two TextViews, and a
 * list with an empty-state container inside a pull-to-refresh wrapper. inflate() creates the tree
 * unattached, can add it to the parent, and hands it to bind(). bind() checks twelve children in a
 * fixed order, then casts the root to ConstraintLayout and copies it and seven children into final
 * fields. Callers read the public fields directly, and nothing in the class changes them after
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of fragment_delete_alnovan. bind() also requires the app bar
 * container, app bar, delete header, stroke and select-all title views, but keeps no field for
 * them.
 */
public final class FragmentDeleteAlnovanBinding implements ViewBinding {
    public final MaterialCheckBox checkbox;
    /**
     * Holds the second LinearLayout that bind() finds, under layout_empty. The
     * app_bar_container_layout LinearLayout found first is only checked and is not stored.
     */
    public final LinearLayout layoutEmpty;
    public final RecyclerView rvDelete;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;
    public final TextView tvCount;
    public final TextView tvDelete;

    /**
     * tvCount and tvDelete share the type TextView, so swapping those arguments still compiles and
     * silently exchanges the two fields.
     */
    public FragmentDeleteAlnovanBinding(ConstraintLayout rootView, MaterialCheckBox checkbox, LinearLayout layoutEmpty, RecyclerView rvDelete, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar, TextView tvCount, TextView tvDelete) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.layoutEmpty = layoutEmpty;
        this.rvDelete = rvDelete;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
    }

    /**
     * Each step sets id before its lookup, so the throw at the end reports the first id whose
     * lookup returned null. For example, with every view present except toolbar, id is
     * R.id.toolbar when control reaches the shared error path.
     */
    public static FragmentDeleteAlnovanBinding bind(View rootView) {
        View view;
        String missingId;
        int id = R.id.app_bar_container_layout;
        // ViewBindings.findChildViewById searches below rootView, so the root itself is never
        // matched. A found view of the wrong class fails its cast with a ClassCastException
        // instead of the missing-view error.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_container_layout);
        if (linearLayout != null) {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout != null) {
                id = R.id.checkbox;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
                if (materialCheckBox != null) {
                    id = R.id.layout_empty;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_empty);
                    if (linearLayout2 != null) {
                        id = R.id.layout_header_delete;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_header_delete);
                        if (constraintLayout != null) {
                            id = R.id.rvDelete;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvDelete);
                            if (recyclerView != null) {
                                id = R.id.stroke;
                                // stroke is fetched as a plain View with no cast, so a view of any
                                // type under that id passes the check.
                                View view2 = ViewBindings.findChildViewById(rootView, R.id.stroke);
                                if (view2 != null) {
                                    id = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            id = R.id.tvCount;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCount);
                                            if (textView != null) {
                                                id = R.id.tvDelete;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                                                if (textView2 != null) {
                                                    id = R.id.tvSelectAllTitle;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectAllTitle);
                                                    if (textView3 != null) {
                                                        // The root cast happens only after all twelve
                                                        // lookups succeed, so a missing child is reported
                                                        // before a root of the wrong type.
                                                        return new FragmentDeleteAlnovanBinding((ConstraintLayout) rootView, materialCheckBox, linearLayout2, recyclerView, swipeRefreshLayout, materialToolbar, textView, textView2);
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
            } else {
                view = rootView;
            }
        } else {
            view = rootView;
        }
        // Every failing branch only sets view to rootView, so the name is always resolved through
        // the root's Resources.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FragmentDeleteAlnovanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the layout's own root rather than the parent, which is what
        // bind() expects. When attachToRoot is true, root must be non-null.
        View rootView = inflater.inflate(R.layout.fragment_delete_alnovan, root, false);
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
