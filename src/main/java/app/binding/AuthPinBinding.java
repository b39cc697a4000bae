/*
 * Holds typed references to the views of the PIN-entry layout. inflate builds the view tree
 * detached, optionally adds it to a parent, then hands it to bind, which finds the submit button,
 * the header include and the PIN input layout under the root. The header include is wrapped in its
 * own ToolbarHeaderBinding, so its children are reached through layoutHeader. A missing child
 * stops binding with a NullPointerException that names the id, so a constructed instance has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AuthPinBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final MaterialButton buttonSubmit;

   @NonNull
   public final ToolbarHeaderBinding layoutHeader;

   @NonNull
   public final TextInputLayout textInputLayoutPin;

   public AuthPinBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSubmit,
       @NonNull ToolbarHeaderBinding layoutHeader,
       @NonNull TextInputLayout textInputLayoutPin) {
     this.rootView = rootView;
     this.buttonSubmit = buttonSubmit;
     this.layoutHeader = layoutHeader;
     this.textInputLayoutPin = textInputLayoutPin;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static AuthPinBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed so the root's layout params are generated from it, but attaching is
     // left false so the addView below controls it; when attachToParent is true, parent must be
     // non-null because addView is called on it.
     View root = inflater.inflate(R.layout.fragment_auth_pin, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static AuthPinBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the id of the first missing one is reported.
     int id;
     missingId: {
       id = R.id.buttonSubmit;
       MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, R.id.buttonSubmit);
       if (buttonSubmit == null) {
         break missingId;
       }

       id = R.id.layoutHeader;
       View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
       if (layoutHeader == null) {
         break missingId;
       }
       // The header view is bound before the PIN lookup, so an exception from
       // ToolbarHeaderBinding.bind surfaces before textInputLayoutPin is checked.
       ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

       id = R.id.textInputLayoutPin;
       TextInputLayout textInputLayoutPin = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPin);
       if (textInputLayoutPin == null) {
         break missingId;
       }

       // The cast requires the layout's root to be a LinearLayout; any other root type throws
       // ClassCastException here.
       return new AuthPinBinding((LinearLayout) rootView, buttonSubmit, binding_layoutHeader,
           textInputLayoutPin);
     }
     // getResourceName gives the full name in package:type/entry form, for example ending in
     // id/layoutHeader when the header is absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
