/*
 * Navigation direction from the charge password screen to the error biometric screen. It holds an
 * ErrorBiometricArgs and a fixed action id. getArguments packs args under the key "args", as a
 * Parcelable when the type allows it and otherwise as a Serializable.
 */
package app.ui.password;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.ErrorBiometricArgs;

import java.io.Serializable;
import java.util.Objects;

public final class ActionChargePasswordFragmentToErrorBiometricFragment implements androidx.navigation.NavDirections {
  public final ErrorBiometricArgs args;

  /**
   * Always set to the same resource id in the constructor, which is why equals and hashCode ignore
   * it.
   */
  public final int actionId;

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable.class.isAssignableFrom(ErrorBiometricArgs.class)) {
      result.putParcelable("args", this.args);
    } else if (Serializable.class.isAssignableFrom(ErrorBiometricArgs.class)) {
      // The cast goes through Object because ErrorBiometricArgs is not statically known to be
      // Serializable.
      result.putSerializable("args", (Serializable) (Object) this.args);
    } else {
      throw new UnsupportedOperationException(ErrorBiometricArgs.class.getName() +
          " must implement Parcelable or Serializable or must be an Enum.");
    }
    return result;
  }

  public ActionChargePasswordFragmentToErrorBiometricFragment(ErrorBiometricArgs args) {
    this.args = args;
    this.actionId = R.id.action_chargePasswordFragment_to_errorBiometricFragment;
  }

  @Override
  public final int getActionId() {
    return actionId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionChargePasswordFragmentToErrorBiometricFragment)) {
      return false;
    }
    ActionChargePasswordFragmentToErrorBiometricFragment other = (ActionChargePasswordFragmentToErrorBiometricFragment) o;
    return Objects.equals(args, other.args);
  }

  @Override
  public final int hashCode() {
    // Throws NullPointerException when args is null, because the constructor does not check it.
    return args.hashCode();
  }

  @Override
  public final String toString() {
    return "ActionChargePasswordFragmentToErrorBiometricFragment(args=" + args + ")";
  }
}
