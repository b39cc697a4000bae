/*
 * Navigation arguments for QuavoVelLoginFragment: one required, non-null QuavoVelLoginArgs read
 * from a Bundle under the key "args". fromBundle checks presence, then type, then nullness, and
 * each check fails with its own exception. Equality, hashing and text all follow the wrapped args.
 */
package quavovel;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs;

import java.io.Serializable;

public final class QuavoVelLoginFragmentArgs implements NavArgs {
   public final QuavoVelLoginArgs args;

   public QuavoVelLoginFragmentArgs(QuavoVelLoginArgs args) {
      this.args = args;
   }

   public static final QuavoVelLoginFragmentArgs fromBundle(Bundle bundle) {
      // A missing key fails with IllegalArgumentException because the argument has no default
      // value.
      if(!MiscHelpers.containsKeyWithLoader(bundle, "bundle", QuavoVelLoginFragmentArgs.class, "args")) {
         throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
      } else {
         QuavoVelLoginArgs args;
         // This tests the class, not the stored value, so it gives the same outcome on every call;
         // a class that is Parcelable or Serializable passes.
         if(!Parcelable.class.isAssignableFrom(QuavoVelLoginArgs.class) && !Serializable.class.isAssignableFrom(QuavoVelLoginArgs.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(QuavoVelLoginArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
         } else {
            // Bundle.get returns null when null was stored, and that null is rejected below
            // because the argument is non-null.
            args = (QuavoVelLoginArgs)bundle.get("args");
            if(args == null) {
               throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
               return new QuavoVelLoginFragmentArgs(args);
            }
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof QuavoVelLoginFragmentArgs)) {
         return false;
      } else {
         QuavoVelLoginFragmentArgs that = (QuavoVelLoginFragmentArgs)other;
         return Intrinsics.areEqual(this.args, that.args)?true:false;
      }
   }

   @Override
   public final int hashCode() {
      // Assumes args is non-null, which fromBundle ensures.
      return this.args.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("QuavoVelLoginFragmentArgs(args=");
      builder.append(this.args);
      builder.append(")");
      return builder.toString();
   }
}
