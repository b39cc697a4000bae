/*
 * Gives typed access to a list screen with an empty-state container, a RecyclerView under rvEmail
 * and a pull-to-refresh wrapper. inflate() creates the tree unattached and passes it to bind().
 * bind() requires four children and keeps three of them along with the ConstraintLayout root. It
 * throws an exception naming the first child that is missing.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * bind() also requires tvNote but keeps no field for it.
 */
public final class FragmentEmailBinding implements ViewBinding {
    public final LinearLayout layoutEmpty;
    public final RecyclerView rvEmail;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentEmailBinding(ConstraintLayout rootView, LinearLayout layoutEmpty, RecyclerView rvEmail, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.rvEmail = rvEmail;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * id tracks the lookup in progress, so with layout_empty found but rvEmail absent, the
     * exception names rvEmail. A found view of the wrong class fails its cast instead.
     */
    public static FragmentEmailBinding bind(View rootView) {
        View view;
        String missingId;
        int id = R.id.layout_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_empty);
        if (linearLayout != null) {
            id = R.id.rvEmail;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEmail);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = R.id.tvNote;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNote);
                    if (textView != null) {
                        return new FragmentEmailBinding((ConstraintLayout) rootView, linearLayout, recyclerView, swipeRefreshLayout);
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
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FragmentEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the layout root for bind(). When attachToRoot is true, root
        // must be non-null.
        View rootView = inflater.inflate(R.layout.fragment_email, root, false);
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
