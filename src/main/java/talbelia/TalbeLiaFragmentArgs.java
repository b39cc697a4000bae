/*
 * Carries the optional MyPageMenuArgs navigation argument for the fragment, read either from a
 * fragment Bundle or from a SavedStateHandle under the key "args". Both readers leave args null
 * when the key is absent. When the key is present, each first checks that the type is Parcelable
 * or Serializable and throws UnsupportedOperationException if it is neither.
 */
package talbelia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;
import java.util.Objects;

public final class TalbeLiaFragmentArgs implements NavArgs {
   /**
    * Shared entry point for the SavedStateHandle path, used where no Bundle is at hand.
    */
   public static final SavedStateFactory Factory = new SavedStateFactory();
   public final MyPageMenuArgs args;

   public TalbeLiaFragmentArgs() {
      // A missing argument is represented as null args.
      this(null);
   }

   public TalbeLiaFragmentArgs(MyPageMenuArgs args) {
      this.args = args;
   }

   public static final TalbeLiaFragmentArgs fromBundle(Bundle bundle) {
      MyPageMenuArgs args = null;
      // Sets the class loader first, so a stored Parcelable of an app class can be unmarshalled.
      bundle.setClassLoader(TalbeLiaFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("args")) {
         if (!Parcelable.class.isAssignableFrom(MyPageMenuArgs.class) && !Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            throw new UnsupportedOperationException(MyPageMenuArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         // A key that is present but maps to null also yields null args.
         args = (MyPageMenuArgs) bundle.get("args");
      }

      return new TalbeLiaFragmentArgs(args);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TalbeLiaFragmentArgs)) {
         return false;
      }
      TalbeLiaFragmentArgs other = (TalbeLiaFragmentArgs) o;
      if (!Objects.equals(args, other.args)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      MyPageMenuArgs args = this.args;
      // Null args hash to 0, consistent with the Objects.equals comparison above.
      return args == null ? 0 : args.hashCode();
   }

   @Override
   public final String toString() {
      return "TalbeLiaFragmentArgs(args=" + args + ")";
   }

   public static final class SavedStateFactory {
      public final TalbeLiaFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
         MyPageMenuArgs args = null;
         if (savedStateHandle.contains("args")) {
            if (!Parcelable.class.isAssignableFrom(MyPageMenuArgs.class) && !Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
               throw new UnsupportedOperationException(MyPageMenuArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            args = (MyPageMenuArgs) savedStateHandle.get("args");
         }

         return new TalbeLiaFragmentArgs(args);
      }
   }
}
