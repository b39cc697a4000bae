/*
 * Describes one navigation action to the sign-up screen: getActionId returns a resource id fixed
 * in the constructor, and getArguments packs the SignUpArgs into a Bundle under the key "args".
 * Equality, hashing and toString depend on args alone, because every instance carries the same
 * action id.
 */
package app.auth.birthday;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignUpArgs;

import java.io.Serializable;


public final class ActionQuavoVelFragmentToSignUpFragment implements NavDirections {
  public final SignUpArgs args;

  public final int actionId;

  public ActionQuavoVelFragmentToSignUpFragment(SignUpArgs args) {
    this.args = args;
    this.actionId = R.id.action_quavoVelFragment_to_signUpFragment;
  }

  @Override
  public final int getActionId() {
      return this.actionId;
  }

  @Override
  public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Parcelable is tested before Serializable, so a type implementing both is stored with
      // putParcelable. SignUpArgs is a fixed class, so every call takes the same branch.
      if (Parcelable.class.isAssignableFrom(SignUpArgs.class)) {
          bundle.putParcelable("args", this.args);
      } else if (Serializable.class.isAssignableFrom(SignUpArgs.class)) {
          bundle.putSerializable("args", (Serializable) (Object) this.args);
      } else {
          // Reached only if SignUpArgs is neither type, and then it is reached on every call.
          throw new UnsupportedOperationException(Intrinsics.stringPlus(SignUpArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
      return bundle;
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof ActionQuavoVelFragmentToSignUpFragment)) {
          return false;
      }
      ActionQuavoVelFragmentToSignUpFragment actionQuavoVelFragmentToSignUpFragment = (ActionQuavoVelFragmentToSignUpFragment) obj;
      return Intrinsics.areEqual(this.args, actionQuavoVelFragmentToSignUpFragment.args);
  }

  @Override
  public final int hashCode() {
      return this.args.hashCode();
  }

  @Override public final String toString() {
      return "ActionQuavoVelFragmentToSignUpFragment(args=" + this.args + ")";
  }
}
