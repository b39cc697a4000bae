/*
 * Binds the area selection search screen. inflate creates fragment_area_selection_search, and bind
 * walks eight ids in a fixed order. The result keeps the root, the clear and next buttons, the
 * prefecture RecyclerView, the tab layout and the toolbar. The app bar, the tab frame and the
 * button container must be present for bind to succeed, but they get no field.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.security.phone.AppHelpers;

public final class FragmentAreaSelectionSearchBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialButton clearButton;

    public final MaterialButton nextButton;

    public final RecyclerView prefectureList;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public FragmentAreaSelectionSearchBinding(
            ConstraintLayout rootLayout,
            MaterialButton clearButton,
            MaterialButton nextButton,
            RecyclerView prefectureList,
            TabLayout tabLayout,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.nextButton = nextButton;
        this.prefectureList = prefectureList;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FragmentAreaSelectionSearchBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand if asked. bind then always runs on the screen
        // root, whatever parent is.
        View root = inflater.inflate(R.layout.fragment_area_selection_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAreaSelectionSearchBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The id is assigned before each lookup, so the throw at the end always names the
            // first id in this sequence that was not found.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnClear;
            MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.buttonNext;
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // frTab and, next, layoutButtons are checked for presence only; a layout without
            // either still makes bind throw.
            id = R.id.frTab;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.rv_prefecture;
            RecyclerView prefectureList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (prefectureList == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The two MaterialButton arguments share a type, so swapping clearButton and
            // nextButton here would compile and silently cross the buttons.
            return new FragmentAreaSelectionSearchBinding((ConstraintLayout) rootView, clearButton, nextButton,
                    prefectureList, tabLayout, toolbar);
        }
        // getResourceName gives a package:id/entry string. A missing rv_prefecture, for example,
        // yields a message ending in id/rv_prefecture.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
