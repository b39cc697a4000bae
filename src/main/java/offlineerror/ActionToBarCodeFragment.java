/*
 * Describes a navigation step to the barcode screen. It pairs a fixed action id from resources
 * with a BarcodeArgs value that is packed into a Bundle under the key "args". Equality and hashing
 * use only args, because actionId is the same for every instance.
 */
package offlineerror;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.BarcodeArgs;

import java.io.Serializable;

import navigation.NavAction;
import navigation.Strings;

public final class ActionToBarCodeFragment implements NavAction {
   public final BarcodeArgs args;
   public final int actionId;

   public ActionToBarCodeFragment(BarcodeArgs args) {
      this.args = args;
      this.actionId = R.id.action_offlineErrorFragment_to_barCodeFragment;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      // The check is made on the BarcodeArgs class, not on the instance, so every call takes the
      // same branch; Parcelable wins when both interfaces apply.
      if (Parcelable.class.isAssignableFrom(BarcodeArgs.class)) {
         result.putParcelable("args", this.args);
      } else {
         if (!Serializable.class.isAssignableFrom(BarcodeArgs.class)) {
            // When neither interface applies, the args cannot go into a Bundle, so the call fails
            // instead.
            throw new UnsupportedOperationException(Strings.join(BarcodeArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         result.putSerializable("args", (Serializable)(Object)this.args);
      }

      return result;
   }

   @Override
   public String toString() {
      return "ActionOfflineErrorFragmentToBarCodeFragment(args=" + this.args + ")";
   }

   @Override
   public int hashCode() {
      return this.args.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToBarCodeFragment)) {
         return false;
      } else {
         ActionToBarCodeFragment that = (ActionToBarCodeFragment)other;
         return Intrinsics.areEqual(this.args, that.args);
      }
   }
}
