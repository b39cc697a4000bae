/*
 * Gives calling code typed references to the member-info form in the fragment_member_info layout.
 * The kept references are the two action buttons, a nested header binding and ten TextInputLayout
 * wrappers. inflate creates the tree and hands its root to bind. bind checks every required id in
 * order of id name, builds the header binding from the view with id layout_header, and either
 * returns a complete binding or throws a NullPointerException naming the first missing id. Many of
 * the views that are checked, including all the edit texts, are required but not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * type.
 */
public final class FragmentMemberInfoBinding implements ViewBinding {
    /**
     * The root view itself; bind casts the view it was given and does not search for it.
     */
    public final ConstraintLayout rootView;
    /**
     * Both buttons are cast to MaterialButton, so the layout elements with these ids must be
     * MaterialButton or a subclass of it.
     */
    public final MaterialButton buttonChangeInfo;
    public final MaterialButton buttonSearchAddress;
    /**
     * A nested binding rather than a view: ToolbarHeaderBinding.bind builds it from the child
     * found under layout_header, and the header's own views are reached through its fields.
     */
    public final ToolbarHeaderBinding layoutHeader;
    /**
     * Only the TextInputLayout wrappers are kept as fields; the TextInputEditText children that
     * bind checks are not stored here.
     */
    public final TextInputLayout textInputLayoutAddressRoomNumber;
    /**
     * Of the ten wrappers, date of birth, gender and prefecture have no matching edit-text id
     * checked in bind. The other seven each have one.
     */
    public final TextInputLayout textInputLayoutDateOfBirth;
    public final TextInputLayout textInputLayoutFirstNameKanji;
    public final TextInputLayout textInputLayoutFirstNameKatakana;
    public final TextInputLayout textInputLayoutGender;
    public final TextInputLayout textInputLayoutLastNameKanji;
    public final TextInputLayout textInputLayoutLastNameKatakana;
    public final TextInputLayout textInputLayoutMunicipality;
    public final TextInputLayout textInputLayoutPostalCode;
    public final TextInputLayout textInputLayoutPrefecture;

    /**
     * Takes ten TextInputLayout parameters in a row and stores each at the same position. Their
     * order must follow the field order: address room number, date of birth, first name kanji,
     * first name katakana, gender, last name kanji, last name katakana, municipality, postal code,
     * prefecture. A swap compiles without error.
     */
    public FragmentMemberInfoBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, ToolbarHeaderBinding toolbarHeaderBinding, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, TextInputLayout textInputLayout7, TextInputLayout textInputLayout8, TextInputLayout textInputLayout9, TextInputLayout textInputLayout10) {
        this.rootView = constraintLayout;
        this.buttonChangeInfo = materialButton;
        this.buttonSearchAddress = materialButton2;
        this.layoutHeader = toolbarHeaderBinding;
        this.textInputLayoutAddressRoomNumber = textInputLayout;
        this.textInputLayoutDateOfBirth = textInputLayout2;
        this.textInputLayoutFirstNameKanji = textInputLayout3;
        this.textInputLayoutFirstNameKatakana = textInputLayout4;
        this.textInputLayoutGender = textInputLayout5;
        this.textInputLayoutLastNameKanji = textInputLayout6;
        this.textInputLayoutLastNameKatakana = textInputLayout7;
        this.textInputLayoutMunicipality = textInputLayout8;
        this.textInputLayoutPostalCode = textInputLayout9;
        this.textInputLayoutPrefecture = textInputLayout10;
    }

    /**
     * Walks the required ids in a fixed sequence, each lookup nested under the success of the
     * previous one. i always holds the id currently being searched, so the first null result
     * leaves i naming the missing view for the exception after the nest.
     */
    public static FragmentMemberInfoBinding bind(View view) {
        // i is given the first id before its lookup, so even a failure on the very first search
        // reports the right name.
        int i = R.id.buttonChangeInfo;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonChangeInfo);
        if (materialButton != null) {
            i = R.id.buttonSearchAddress;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonSearchAddress);
            if (materialButton2 != null) {
                // buttonWrapper, as a FrameLayout, and coordinatorLayout are checked only for
                // presence. The view with id coordinatorLayout must be a LinearLayoutCompat, as
                // the cast requires.
                i = R.id.buttonWrapper;
                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.buttonWrapper)) != null) {
                    i = R.id.coordinatorLayout;
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.coordinatorLayout)) != null) {
                        // The seven TextInputEditText ids from here down to editTextPostalCode are
                        // presence checks only. Each must exist as a TextInputEditText, but none
                        // is passed to the constructor.
                        i = R.id.editTextAddressRoomNumber;
                        if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextAddressRoomNumber)) != null) {
                            i = R.id.editTextFirstNameKanji;
                            if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextFirstNameKanji)) != null) {
                                i = R.id.editTextFirstNameKatakana;
                                if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextFirstNameKatakana)) != null) {
                                    i = R.id.editTextLastNameKanji;
                                    if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextLastNameKanji)) != null) {
                                        i = R.id.editTextLastNameKatakana;
                                        if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextLastNameKatakana)) != null) {
                                            i = R.id.editTextMunicipality;
                                            if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextMunicipality)) != null) {
                                                i = R.id.editTextPostalCode;
                                                if (((TextInputEditText) ViewBindings.findChildViewById(view, R.id.editTextPostalCode)) != null) {
                                                    // The header is fetched as a plain View with no
                                                    // cast, so any view type with this id passes here;
                                                    // the type it needs is up to
                                                    // ToolbarHeaderBinding.bind.
                                                    i = R.id.layout_header;
                                                    View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
                                                    if (headerView != null) {
                                                        // The nested binding is built as soon as the header
                                                        // is found, before the remaining lookups run. Any
                                                        // exception raised while building it surfaces ahead
                                                        // of checks further down.
                                                        ToolbarHeaderBinding bind = ToolbarHeaderBinding.bind(headerView);
                                                        // llKanjiInput, llKatakanaInput and scroll are
                                                        // required containers that are checked and then
                                                        // dropped.
                                                        i = R.id.llKanjiInput;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llKanjiInput)) != null) {
                                                            i = R.id.llKatakanaInput;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llKatakanaInput)) != null) {
                                                                i = R.id.scroll;
                                                                if (((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll)) != null) {
                                                                    // The ten wrapper lookups follow alphabetical order
                                                                    // of id name, matching the constructor's parameter
                                                                    // order, so each found view lands in the field with
                                                                    // the same name.
                                                                    i = R.id.textInputLayoutAddressRoomNumber;
                                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutAddressRoomNumber);
                                                                    if (textInputLayout != null) {
                                                                        i = R.id.textInputLayoutDateOfBirth;
                                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutDateOfBirth);
                                                                        if (textInputLayout2 != null) {
                                                                            i = R.id.textInputLayoutFirstNameKanji;
                                                                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutFirstNameKanji);
                                                                            if (textInputLayout3 != null) {
                                                                                i = R.id.textInputLayoutFirstNameKatakana;
                                                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutFirstNameKatakana);
                                                                                if (textInputLayout4 != null) {
                                                                                    i = R.id.textInputLayoutGender;
                                                                                    TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutGender);
                                                                                    if (textInputLayout5 != null) {
                                                                                        i = R.id.textInputLayoutLastNameKanji;
                                                                                        TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutLastNameKanji);
                                                                                        if (textInputLayout6 != null) {
                                                                                            i = R.id.textInputLayoutLastNameKatakana;
                                                                                            TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutLastNameKatakana);
                                                                                            if (textInputLayout7 != null) {
                                                                                                i = R.id.textInputLayoutMunicipality;
                                                                                                TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutMunicipality);
                                                                                                if (textInputLayout8 != null) {
                                                                                                    i = R.id.textInputLayoutPostalCode;
                                                                                                    TextInputLayout textInputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutPostalCode);
                                                                                                    if (textInputLayout9 != null) {
                                                                                                        i = R.id.textInputLayoutPrefecture;
                                                                                                        TextInputLayout textInputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayoutPrefecture);
                                                                                                        if (textInputLayout10 != null) {
                                                                                                            // tvDescription, tvKanji and tvKatakana are the last
                                                                                                            // checks, and all three are presence-only.
                                                                                                            i = R.id.tvDescription;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvDescription)) != null) {
                                                                                                                i = R.id.tvKanji;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvKanji)) != null) {
                                                                                                                    i = R.id.tvKatakana;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvKatakana)) != null) {
                                                                                                                        // The root is cast only after all twenty-seven
                                                                                                                        // children have been found. A root that is not a
                                                                                                                        // ConstraintLayout yields ClassCastException, not
                                                                                                                        // the missing-view message.
                                                                                                                        return new FragmentMemberInfoBinding((ConstraintLayout) view, materialButton, materialButton2, bind, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8, textInputLayout9, textInputLayout10);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if textInputLayoutGender is missing, i was last set to
        // R.id.textInputLayoutGender, and its resource name appears in the message.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing here means a caller never receives a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached from viewGroup so its layout params apply, attaches by hand only when z is
     * true, then binds the new root.
     */
    public static FragmentMemberInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_member_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the root stored at construction, with no new lookup.
        return this.rootView;
    }
}
