/*
 * Binds a menu group header item whose root is a ConstraintLayout and exposes its single title
 * text view. inflate creates the tree and defers to bind. bind looks up the title by id and
 * throws, naming that id, if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MyPageGroupMenuBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialTextView txtGroupMenuTitle;

    public MyPageGroupMenuBinding(ConstraintLayout rootView,
            MaterialTextView txtGroupMenuTitle) {
        this.rootView = rootView;
        this.txtGroupMenuTitle = txtGroupMenuTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MyPageGroupMenuBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets parent shape the layout params without
        // attaching. The optional addView then attaches the tree, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_my_page_group_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MyPageGroupMenuBinding.bind(root);
    }

    public static MyPageGroupMenuBinding bind(final View rootView) {
        // Looks up the required child view; reports it if missing.
        int id;
        missingId: {
            id = R.id.txt_group_menu_title;
            MaterialTextView txtGroupMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtGroupMenuTitle == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException.
            return new MyPageGroupMenuBinding((ConstraintLayout) rootView, txtGroupMenuTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
