/*
 * Gives typed access to the personal information input form: a header binding, next and
 * search-address buttons, a radio control and ten TextInputLayout fields. inflate creates the view
 * tree and passes it to bind, which performs thirty child lookups in a fixed order. It stops at
 * the first absent id with a NullPointerException naming it. Only fourteen of the found children
 * become fields; the others are checked for presence and then dropped.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.torronor.majica.core.widget.CustomRadioTextButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set only by the constructor, so one binding stays tied to the view tree
 * it was built from.
 */
public final class PersonalInfoInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Bound from button_search_address; the field name is the camel-case form of that id.
   */
  @NonNull
  public final MaterialButton buttonSearchAddress;

  /**
   * layoutHeader is a nested binding over the included header view rather than a View; the
   * header's children are reached through it.
   */
  @NonNull
  public final ToolbarHeaderBinding layoutHeader;

  @NonNull
  public final CustomRadioTextButton radio;

  /**
   * Ten TextInputLayout fields follow; the TextInputEditText views that bind finds are not kept,
   * so this binding offers no direct field for them.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAddressRoomNumber;

  @NonNull
  public final TextInputLayout textInputLayoutDateOfBirth;

  @NonNull
  public final TextInputLayout textInputLayoutFirstNameKanji;

  @NonNull
  public final TextInputLayout textInputLayoutFirstNameKatakana;

  @NonNull
  public final TextInputLayout textInputLayoutGender;

  @NonNull
  public final TextInputLayout textInputLayoutLastNameKanji;

  @NonNull
  public final TextInputLayout textInputLayoutLastNameKatakana;

  @NonNull
  public final TextInputLayout textInputLayoutMunicipality;

  @NonNull
  public final TextInputLayout textInputLayoutPostalCode;

  @NonNull
  public final TextInputLayout textInputLayoutPrefecture;

  /**
   * Parameters follow the field order, and bind passes its views by position. Adding or reordering
   * a field means changing both this signature and the call in bind, and the compiler will not
   * catch a swap between same-typed neighbours such as the input layouts.
   */
  public PersonalInfoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonSearchAddress,
      @NonNull ToolbarHeaderBinding layoutHeader, @NonNull CustomRadioTextButton radio,
      @NonNull TextInputLayout textInputLayoutAddressRoomNumber,
      @NonNull TextInputLayout textInputLayoutDateOfBirth,
      @NonNull TextInputLayout textInputLayoutFirstNameKanji,
      @NonNull TextInputLayout textInputLayoutFirstNameKatakana,
      @NonNull TextInputLayout textInputLayoutGender,
      @NonNull TextInputLayout textInputLayoutLastNameKanji,
      @NonNull TextInputLayout textInputLayoutLastNameKatakana,
      @NonNull TextInputLayout textInputLayoutMunicipality,
      @NonNull TextInputLayout textInputLayoutPostalCode,
      @NonNull TextInputLayout textInputLayoutPrefecture) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonSearchAddress = buttonSearchAddress;
    this.layoutHeader = layoutHeader;
    this.radio = radio;
    this.textInputLayoutAddressRoomNumber = textInputLayoutAddressRoomNumber;
    this.textInputLayoutDateOfBirth = textInputLayoutDateOfBirth;
    this.textInputLayoutFirstNameKanji = textInputLayoutFirstNameKanji;
    this.textInputLayoutFirstNameKatakana = textInputLayoutFirstNameKatakana;
    this.textInputLayoutGender = textInputLayoutGender;
    this.textInputLayoutLastNameKanji = textInputLayoutLastNameKanji;
    this.textInputLayoutLastNameKatakana = textInputLayoutLastNameKatakana;
    this.textInputLayoutMunicipality = textInputLayoutMunicipality;
    this.textInputLayoutPostalCode = textInputLayoutPostalCode;
    this.textInputLayoutPrefecture = textInputLayoutPrefecture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it; attaching happens below
    // and then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_search_address;
      MaterialButton buttonSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchAddress == null) {
        break missingId;
      }

      // buttonWrapper, coordinatorLayout, the seven edit texts, llKanjiInput, llKatakanaInput,
      // scroll and the four text views are found only so that their absence fails the bind; none
      // is passed to the constructor.
      id = R.id.buttonWrapper;
      FrameLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type is only checked at this assignment; if
      // the view with this id is not a LinearLayoutCompat, a ClassCastException is thrown instead
      // of the missing-view error.
      id = R.id.coordinatorLayout;
      LinearLayoutCompat coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The seven edit text lookups run in a fixed order, which decides the id named when several
      // are absent: with both editTextFirstNameKanji and editTextPostalCode gone, the message
      // names editTextFirstNameKanji.
      id = R.id.editTextAddressRoomNumber;
      TextInputEditText editTextAddressRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddressRoomNumber == null) {
        break missingId;
      }

      id = R.id.editTextFirstNameKanji;
      TextInputEditText editTextFirstNameKanji = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstNameKanji == null) {
        break missingId;
      }

      id = R.id.editTextFirstNameKatakana;
      TextInputEditText editTextFirstNameKatakana = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstNameKatakana == null) {
        break missingId;
      }

      id = R.id.editTextLastNameKanji;
      TextInputEditText editTextLastNameKanji = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastNameKanji == null) {
        break missingId;
      }

      id = R.id.editTextLastNameKatakana;
      TextInputEditText editTextLastNameKatakana = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastNameKatakana == null) {
        break missingId;
      }

      id = R.id.editTextMunicipality;
      TextInputEditText editTextMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (editTextMunicipality == null) {
        break missingId;
      }

      id = R.id.editTextPostalCode;
      TextInputEditText editTextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostalCode == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layout_header = ViewBindings.findChildViewById(rootView, id);
      if (layout_header == null) {
        break missingId;
      }
      // The header is bound immediately, before llKanjiInput and the later ids are checked. An
      // exception from ToolbarHeaderBinding.bind is not caught, so it leaves this method in place
      // of the missing-view message built below.
      ToolbarHeaderBinding binding_layout_header = ToolbarHeaderBinding.bind(layout_header);

      id = R.id.llKanjiInput;
      LinearLayout llKanjiInput = ViewBindings.findChildViewById(rootView, id);
      if (llKanjiInput == null) {
        break missingId;
      }

      id = R.id.llKatakanaInput;
      LinearLayout llKatakanaInput = ViewBindings.findChildViewById(rootView, id);
      if (llKatakanaInput == null) {
        break missingId;
      }

      // radio is declared as CustomRadioTextButton, so the view with this id must be that widget
      // or a subclass for the assignment to succeed.
      id = R.id.radio;
      CustomRadioTextButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The ten input layouts are resolved in the same order as the constructor's TextInputLayout
      // parameters.
      id = R.id.textInputLayoutAddressRoomNumber;
      TextInputLayout textInputLayoutAddressRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddressRoomNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDateOfBirth;
      TextInputLayout textInputLayoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirstNameKanji;
      TextInputLayout textInputLayoutFirstNameKanji = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstNameKanji == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirstNameKatakana;
      TextInputLayout textInputLayoutFirstNameKatakana = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstNameKatakana == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGender;
      TextInputLayout textInputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGender == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLastNameKanji;
      TextInputLayout textInputLayoutLastNameKanji = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastNameKanji == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLastNameKatakana;
      TextInputLayout textInputLayoutLastNameKatakana = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastNameKatakana == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMunicipality;
      TextInputLayout textInputLayoutMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMunicipality == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPostalCode;
      TextInputLayout textInputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPrefecture;
      TextInputLayout textInputLayoutPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPrefecture == null) {
        break missingId;
      }

      // These four TextViews close the lookup chain; a missing one fails the bind even after every
      // stored view was found.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvKanji;
      TextView tvKanji = ViewBindings.findChildViewById(rootView, id);
      if (tvKanji == null) {
        break missingId;
      }

      id = R.id.tvKatakana;
      TextView tvKatakana = ViewBindings.findChildViewById(rootView, id);
      if (tvKatakana == null) {
        break missingId;
      }

      id = R.id.tv_receiver_mail;
      TextView tvReceiverMail = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMail == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the cast needs the root to be a
      // ConstraintLayout, and binding_layout_header is stored in place of the raw header view.
      return new PersonalInfoInputBinding((ConstraintLayout) rootView, buttonNext,
          buttonSearchAddress, binding_layout_header, radio, textInputLayoutAddressRoomNumber,
          textInputLayoutDateOfBirth, textInputLayoutFirstNameKanji, textInputLayoutFirstNameKatakana,
          textInputLayoutGender, textInputLayoutLastNameKanji, textInputLayoutLastNameKatakana,
          textInputLayoutMunicipality, textInputLayoutPostalCode, textInputLayoutPrefecture);
    }
    // id still holds the lookup that broke out: with radio and textInputLayoutGender both missing,
    // radio is checked first, so the message ends in id/radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
