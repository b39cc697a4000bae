/*
 * Rebuilds the PopupScreenArgs navigation argument from a Bundle and wraps it, so that two
 * wrappers compare, hash and print by that value.
 */
package popup;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;


import com.torronor.majica.navigator.args.PopupScreenArgs;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.util.MiscHelpers;

public final class PopupScreenFragmentArgs implements NavArgs {
   public final PopupScreenArgs args;

   public static final PopupScreenFragmentArgs fromBundle(Bundle bundle) {
      // Three checks run in order and each throws: the "args" key must be present, PopupScreenArgs
      // must be Parcelable or Serializable, and the stored value must be non-null.
      if (!MiscHelpers.hasArgument(bundle, "bundle", PopupScreenFragmentArgs.class, "args")) {
         throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
      }
      if (!Parcelable.class.isAssignableFrom(PopupScreenArgs.class)
            && !Serializable.class.isAssignableFrom(PopupScreenArgs.class)) {
         throw new UnsupportedOperationException(Intrinsics.stringPlus(PopupScreenArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      // bundle.get returns the raw stored object, so a key holding some other type throws
      // ClassCastException here.
      PopupScreenArgs args = (PopupScreenArgs)bundle.get("args");
      if (args == null) {
         throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      return new PopupScreenFragmentArgs(args);
   }

   public PopupScreenFragmentArgs(PopupScreenArgs args) {
      this.args = args;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PopupScreenFragmentArgs)) {
         return false;
      } else {
         PopupScreenFragmentArgs otherArgs = (PopupScreenFragmentArgs)other;
         // Equality follows args alone, so two wrappers around equal args are equal and, through
         // hashCode, land in the same hash bucket.
         return Intrinsics.areEqual(this.args, otherArgs.args);
      }
   }

   @Override
   public final int hashCode() {
      return this.args.hashCode();
   }

   @Override
   public final String toString() {
      return "PopupScreenFragmentArgs(args=" + this.args + ")";
   }
}
