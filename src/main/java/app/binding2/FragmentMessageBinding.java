/*
 * Gives typed access to a screen with a toolbar, a delete button, a TabLayout and a ViewPager2.
 * inflate() creates the tree unattached and passes it to bind(). bind() requires seven children in
 * a fixed order and keeps four of them along with the root. It throws an exception naming the
 * first child it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * bind() also requires the app bar container, the app bar and viewStroke but keeps no field for
 * them.
 */
public final class FragmentMessageBinding implements ViewBinding {
    public final ImageButton btnDelete;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentMessageBinding(ConstraintLayout rootView, ImageButton btnDelete, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * id is set before each lookup. So if viewStroke is the only view missing, the exception names
     * viewStroke even though all four stored views were found. The root is cast to
     * ConstraintLayout only after every lookup succeeds.
     */
    public static FragmentMessageBinding bind(View rootView) {
        View view;
        String missingId;
        int id = R.id.app_bar_container_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_container_layout);
        if (linearLayout != null) {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout != null) {
                id = R.id.btn_delete;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
                if (imageButton != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (materialToolbar != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                            if (viewPager2 != null) {
                                id = R.id.viewStroke;
                                // viewStroke is fetched as a plain View with no cast, so a view of
                                // any type under that id passes the check.
                                View view2 = ViewBindings.findChildViewById(rootView, R.id.viewStroke);
                                if (view2 != null) {
                                    return new FragmentMessageBinding((ConstraintLayout) rootView, imageButton, tabLayout, materialToolbar, viewPager2);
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
        // All failing branches set view to rootView, so the name is read through the root's
        // Resources.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflated layout root as the value handed to bind(). When
        // attachToRoot is true, root must be non-null.
        View rootView = inflater.inflate(R.layout.fragment_message, root, false);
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
