/*
 * Describes one navigation action from the verify screen to the confirm screen, carrying a single
 * IntegrateArgs value. getArguments packs that value into a Bundle under the key "args", as
 * Parcelable or as Serializable depending on what IntegrateArgs implements. Equality, hash and
 * toString depend only on args, since actionId is a fixed resource.
 */
package features.integrate.verify;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment implements NavDirections {
  @NonNull
  public final IntegrateArgs args;

  public final int actionId;

  public ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment(
      @NonNull final IntegrateArgs args) {
    this.args = args;
    // The id is a constant resource, so two instances differ only in their args.
    this.actionId = R.id.action_majicaCalveRenVerifyFragment_to_majicaCalveRenConfirmFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The check is made on the class, not on the instance, and Parcelable wins when the type
    // implements both interfaces.
    if (Parcelable.class.isAssignableFrom(IntegrateArgs.class)) {
      __outBundle.putParcelable("args", Parcelable.class.cast(args));
    } else if (Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
      __outBundle.putSerializable("args", Serializable.class.cast(args));
    } else {
      // This is reached only at call time, when IntegrateArgs implements neither interface.
      throw new UnsupportedOperationException(IntegrateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass rather than using instanceof keeps equals symmetric with any other
    // NavDirections.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment that = (ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment) object;
    if (!Intrinsics.areEqual(args, that.args)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This matches equals, which also compares only args.
    return args.hashCode();
  }

  @Override
  public String toString() {
    return "ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment(args=" + args + ")";
  }
}
