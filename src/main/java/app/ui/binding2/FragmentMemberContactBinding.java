/*
 * Gives calling code typed references to the views of the fragment_member_contact layout, so it
 * needs no lookups of its own. inflate builds the view tree from that layout and passes the root
 * to bind. bind searches for each required child by id in order of id name and stops at the first
 * one that is missing, throwing a NullPointerException that names it. When all are found, it
 * passes the kept views to the constructor. The fields are final and set once, so a binding stays
 * tied to the tree it was bound to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that holds only the interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentMemberContactBinding implements ViewBinding {
    /**
     * The root of the bound tree; bind stores the very view it was given, cast to
     * ConstraintLayout, rather than looking it up as a child.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * bind casts the view found under this id to TextView, so the layout element must be a
     * TextView or a subclass of it, or binding fails with ClassCastException.
     */
    public final TextView buttonConfirmAndRegister;
    public final TextView buttonUpdate;
    public final AppCompatImageView checkbox;
    /**
     * clRegister and clRegisteredAndUpdate are two distinct containers, and bind requires both to
     * be present in the layout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clRegister;
    public final androidx.constraintlayout.widget.ConstraintLayout clRegisteredAndUpdate;
    /**
     * Each text field is kept as a pair: the TextInputEditText that holds the input and the
     * TextInputLayout that wraps it. The register pair and the update pair are kept separately.
     */
    public final TextInputEditText edtHospitalName;
    public final TextInputLayout edtHospitalNameLayout;
    public final TextInputEditText edtHospitalNameUpdate;
    public final TextInputLayout edtHospitalNameUpdateLayout;
    /**
     * Two scroll containers of different types are kept. The field named scrollView holds a
     * NestedScrollView, while the plain ScrollView is held by scvRegister.
     */
    public final NestedScrollView scrollView;
    public final ScrollView scvRegister;
    public final MaterialToolbar toolbar;
    public final TextView tvDescription;
    public final TextView tvExplain;
    public final TextView tvSupport;

    /**
     * Stores each argument unchanged in the field at the same position. Several parameters share a
     * type, so a caller that swaps two of them still compiles. For example, swapping the first two
     * TextView arguments would leave buttonUpdate pointing at the confirm-and-register view.
     */
    public FragmentMemberContactBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, NestedScrollView nestedScrollView, ScrollView scrollView, MaterialToolbar materialToolbar, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.buttonConfirmAndRegister = textView;
        this.buttonUpdate = textView2;
        this.checkbox = appCompatImageView;
        this.clRegister = constraintLayout2;
        this.clRegisteredAndUpdate = constraintLayout3;
        this.edtHospitalName = textInputEditText;
        this.edtHospitalNameLayout = textInputLayout;
        this.edtHospitalNameUpdate = textInputEditText2;
        this.edtHospitalNameUpdateLayout = textInputLayout2;
        this.scrollView = nestedScrollView;
        this.scvRegister = scrollView;
        this.toolbar = materialToolbar;
        this.tvDescription = textView3;
        this.tvExplain = textView4;
        this.tvSupport = textView5;
    }

    /**
     * Each lookup is nested inside the success of the one before, so the walk ends at the first id
     * that comes back null. Just before each search, i is set to the id about to be searched, and
     * the code after the nest uses i to name the failure. For example, if buttonUpdate is absent,
     * i still holds R.id.buttonUpdate when control falls out of the nest, and the exception names
     * that resource.
     */
    public static FragmentMemberContactBinding bind(View view) {
        int i = R.id.app_bar_layout;
        // The app bar is only checked for presence and is not stored. A layout without it still
        // fails to bind, even though no field refers to it.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout)) != null) {
            i = R.id.buttonConfirmAndRegister;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.buttonConfirmAndRegister);
            if (textView != null) {
                i = R.id.buttonUpdate;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.buttonUpdate);
                if (textView2 != null) {
                    i = R.id.checkbox;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.checkbox);
                    if (appCompatImageView != null) {
                        // clConfirm is a required view that is checked but not kept.
                        i = R.id.clConfirm;
                        if (((androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clConfirm)) != null) {
                            i = R.id.clRegister;
                            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clRegister);
                            if (constraintLayout2 != null) {
                                i = R.id.clRegisteredAndUpdate;
                                androidx.constraintlayout.widget.ConstraintLayout constraintLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clRegisteredAndUpdate);
                                if (constraintLayout3 != null) {
                                    i = R.id.edtHospitalName;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtHospitalName);
                                    if (textInputEditText != null) {
                                        i = R.id.edtHospitalNameLayout;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edtHospitalNameLayout);
                                        if (textInputLayout != null) {
                                            i = R.id.edtHospitalNameUpdate;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtHospitalNameUpdate);
                                            if (textInputEditText2 != null) {
                                                i = R.id.edtHospitalNameUpdateLayout;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.edtHospitalNameUpdateLayout);
                                                if (textInputLayout2 != null) {
                                                    i = R.id.scrollView;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                    if (nestedScrollView != null) {
                                                        i = R.id.scvRegister;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scvRegister);
                                                        if (scrollView != null) {
                                                            i = R.id.toolbar;
                                                            // The toolbar is cast to MaterialToolbar, so a plain
                                                            // Toolbar under this id would fail binding.
                                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (materialToolbar != null) {
                                                                i = R.id.tvDescription;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvExplain;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvExplain);
                                                                    if (textView4 != null) {
                                                                        // tvFillName, tvHospitalTitle, tvRegard and
                                                                        // tvSupportTitle are checked here and below but are
                                                                        // never stored; each one is still required for bind
                                                                        // to succeed.
                                                                        i = R.id.tvFillName;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvFillName)) != null) {
                                                                            i = R.id.tvHospitalTitle;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHospitalTitle)) != null) {
                                                                                i = R.id.tvRegard;
                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvRegard)) != null) {
                                                                                    i = R.id.tvSupport;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSupport);
                                                                                    if (textView5 != null) {
                                                                                        i = R.id.tvSupportTitle;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSupportTitle)) != null) {
                                                                                            // The root is cast only after every lookup has
                                                                                            // passed. A root of the wrong type therefore raises
                                                                                            // ClassCastException, not the missing-view error.
                                                                                            return new FragmentMemberContactBinding((androidx.constraintlayout.widget.ConstraintLayout) view, textView, textView2, appCompatImageView, constraintLayout2, constraintLayout3, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, nestedScrollView, scrollView, materialToolbar, textView3, textView4, textView5);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id recorded in i
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        // bind throws instead of returning null, so callers of bind and inflate either get a fully
        // populated binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false, so viewGroup is used only to build fitting layout params.
     * When z is true, the view is then added to viewGroup by hand. Binding runs on the new root in
     * both cases.
     */
    public static FragmentMemberContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_member_contact, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the root stored by the constructor, which is the object inflate created or bind
        // received.
        return this.rootView;
    }
}
