/*
 * Describes the Navigation action from the card-auth screen to the sign-up screen. It carries one
 * SignUpArgs value, which getArguments packs into a Bundle under the key "args". Equality and
 * hashing depend only on args, because the action id is the same for every instance.
 */
package app.auth.cardauth;


import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignUpArgs;

import java.io.Serializable;

/** Implements navigation actions from cardAuth to signup */
public final class CardAuthToSignUpAction implements NavDirections {

  public final SignUpArgs args;
  public final int actionId;

  public CardAuthToSignUpAction(SignUpArgs args) {
    this.args = args;
    // The id is fixed to one navigation action resource, so every instance targets the same
    // destination.
    this.actionId = R.id.action_cardAuthFragment_to_signUpFragment;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || !(other instanceof CardAuthToSignUpAction)) return false;
    else {
      final CardAuthToSignUpAction otherArg =
          (CardAuthToSignUpAction) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(args, otherArg.args)) return false;
      return true;
    }
  }

  @Override
  public int hashCode() {
    return args.hashCode();
  }

  @Override
  public String toString() {
    return "ActionCardAuthFragmentToSignUpFragment(args=" + args + ")";
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Chooses the Bundle method from the declared type of SignUpArgs, trying Parcelable first and
    // then Serializable. If the type is neither, building the bundle throws
    // UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(SignUpArgs.class)) {
      bundle.putParcelable("args", (Parcelable) this.args);
    } else if (Serializable.class.isAssignableFrom(SignUpArgs.class)) {
      bundle.putSerializable("args", (Serializable) (Object) this.args);
    } else {
      throw new UnsupportedOperationException(SignUpArgs.class.getName()
          + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return bundle;
  }
}
