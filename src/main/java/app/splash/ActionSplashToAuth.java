/*
 * Navigation action with the fixed id R.id.action_splashFragment_to_authFragment that carries one
 * AuthArgs value. The id is set in the constructor, and each call to getArguments puts the
 * argument into a fresh bundle under "args".
 */
package app.splash;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Objects;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.AuthArgs;

import java.io.Serializable;

public final class ActionSplashToAuth implements NavDirections {
  public final AuthArgs args;

  public final int actionId;

  public ActionSplashToAuth(AuthArgs authArgs) {
    this.args = authArgs;
    this.actionId = R.id.action_splashFragment_to_authFragment;
  }

  // Arguments bundle of the navigation action
  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Parcelable is tried first, then Serializable. Because the check is on the AuthArgs class,
    // the same branch is chosen on every call, and a type matching neither throws
    // UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(AuthArgs.class)) {
      bundle.putParcelable("args", this.args);
    }
    else if (Serializable.class.isAssignableFrom(AuthArgs.class)) {
        bundle.putSerializable("args", (Serializable) (Object) this.args);
    }
    else {
      throw new UnsupportedOperationException(AuthArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return bundle;
  }

  // Id of the navigation action
  @Override
  public final int getActionId() {
    return this.actionId;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionSplashToAuth)) {
      return false;
    }
    ActionSplashToAuth otherObj = (ActionSplashToAuth) obj;
    if (!Objects.equals(this.args, otherObj.args)) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals, which compares only args, because the action id is the same for every
   * instance.
   */
  public int hashCode() {
    return this.args.hashCode();
  }

  public String toString() {
    return "ActionSplashFragmentToAuthFragment(args=" + this.args + ")";
  }
}
