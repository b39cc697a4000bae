/*
 * Binds the address-selection screen from fragment_member_info_select_address, keeping the header
 * as a nested binding plus a RecyclerView and a header text view. inflate creates the tree and
 * passes it to bind, which checks four children in order and throws a NullPointerException naming
 * the first missing id. A divider-like view with id stroke is required but not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMemberInfoSelectAddressBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    /**
     * A nested binding built from the child found under layout_header, not a raw view.
     */
    public final ToolbarHeaderBinding layoutHeader;
    public final RecyclerView recycler;
    public final MaterialTextView textHeader;

    public FragmentMemberInfoSelectAddressBinding(LinearLayoutCompat linearLayoutCompat, ToolbarHeaderBinding toolbarHeaderBinding, RecyclerView recyclerView, MaterialTextView materialTextView) {
        this.rootView = linearLayoutCompat;
        this.layoutHeader = toolbarHeaderBinding;
        this.recycler = recyclerView;
        this.textHeader = materialTextView;
    }

    public static FragmentMemberInfoSelectAddressBinding bind(View view) {
        int i = R.id.layout_header;
        // Found without a cast, so any view type passes this check; ToolbarHeaderBinding.bind
        // handles what the header must contain.
        View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
        if (headerView != null) {
            ToolbarHeaderBinding bind = ToolbarHeaderBinding.bind(headerView);
            i = R.id.recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recyclerView != null) {
                // stroke is looked up as a plain View, so only its presence matters, and it is not
                // stored.
                i = R.id.stroke;
                if (ViewBindings.findChildViewById(view, R.id.stroke) != null) {
                    i = R.id.text_header;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_header);
                    if (materialTextView != null) {
                        // The root is cast to LinearLayoutCompat only after all four lookups
                        // succeed.
                        return new FragmentMemberInfoSelectAddressBinding((LinearLayoutCompat) view, bind, recyclerView, materialTextView);
                    }
                }
            }
        }
        // i holds the id of the lookup that failed. For example, if the recycler is missing, the
        // message names R.id.recycler.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching so viewGroup supplies layout params, adds the view only when z is
     * true, then binds.
     */
    public static FragmentMemberInfoSelectAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_member_info_select_address, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
