/*
 * Binds a menu row whose root is a ConstraintLayout, exposing the root under two names, plus a top
 * divider, arrow and item icons, and a title. inflate builds the tree and passes it to bind. bind
 * casts the root first, then checks seven child ids in order and throws, naming the first absent
 * one. Three of the checked views are required but not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MyPageMenuBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind sets both from the one root view.
     */
    public final ConstraintLayout layout;

    /**
     * Typed as LinearLayoutCompat, so the view at this id must be that class or a subclass, or the
     * lookup in bind throws ClassCastException.
     */
    public final LinearLayoutCompat dividerTop;

    public final AppCompatImageView imgMenuArrow;

    public final AppCompatImageView imgMenuItemIcon;

    public final MaterialTextView txtMenuTitle;

    public MyPageMenuBinding(ConstraintLayout rootView,
            ConstraintLayout layout, LinearLayoutCompat dividerTop,
            AppCompatImageView imgMenuArrow, AppCompatImageView imgMenuItemIcon,
            MaterialTextView txtMenuTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.dividerTop = dividerTop;
        this.imgMenuArrow = imgMenuArrow;
        this.imgMenuItemIcon = imgMenuItemIcon;
        this.txtMenuTitle = txtMenuTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MyPageMenuBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater derive layout params from
        // it. Attachment then happens only through the addView below.
        View root = inflater.inflate(R.layout.item_my_page_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MyPageMenuBinding.bind(root);
    }

    public static MyPageMenuBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once and never reaches the missing-id report.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.divider_top;
            LinearLayoutCompat dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            // Required although the binding keeps no reference to this Group; a layout without it
            // makes bind throw here.
            id = R.id.group_divider;
            Group groupDivider = ViewBindings.findChildViewById(rootView, id);
            if (groupDivider == null) {
                break missingId;
            }

            id = R.id.img_menu_arrow;
            AppCompatImageView imgMenuArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuArrow == null) {
                break missingId;
            }

            id = R.id.img_menu_item_icon;
            AppCompatImageView imgMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMenuItemIcon == null) {
                break missingId;
            }

            // Both of these divider ids must exist even though neither is kept; removing either
            // from the layout makes bind throw.
            id = R.id.menu_delete_account_divider_bottom;
            View menuDeleteAccountDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (menuDeleteAccountDividerBottom == null) {
                break missingId;
            }

            id = R.id.menu_delete_account_divider_top;
            View menuDeleteAccountDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (menuDeleteAccountDividerTop == null) {
                break missingId;
            }

            id = R.id.txt_menu_title;
            MaterialTextView txtMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMenuTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as layout, so both fields hold
            // it.
            return new MyPageMenuBinding((ConstraintLayout) rootView, layout, dividerTop,
                imgMenuArrow, imgMenuItemIcon, txtMenuTitle);
        }
        // id names the lookup that failed, so the message points at the first missing child in the
        // order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
