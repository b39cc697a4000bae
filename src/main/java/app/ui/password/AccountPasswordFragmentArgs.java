/*
 * Typed navigation arguments for the account password screen, carrying one required PasswordArgs.
 * fromBundle reads the bundle's "args" entry and rejects a missing key, an unsupported type and a
 * null value before wrapping it. equals, hashCode and toString all go through that one field.
 */
package app.ui.password;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.PasswordArgs;

import java.io.Serializable;
import java.util.Objects;

public final class AccountPasswordFragmentArgs implements androidx.navigation.NavArgs {
  public final PasswordArgs args;

  public static final AccountPasswordFragmentArgs fromBundle(Bundle bundle) {
    // Sets the class loader first so the bundle can unmarshal the app's own Parcelable class when
    // get is called.
    bundle.setClassLoader(AccountPasswordFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // Both sides are fixed at compile time, so this either always passes or always throws,
    // whatever the bundle holds.
    if (!Parcelable.class.isAssignableFrom(PasswordArgs.class)
        && !Serializable.class.isAssignableFrom(PasswordArgs.class)) {
      throw new UnsupportedOperationException(PasswordArgs.class.getName()
          + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // A value of another type stored under "args" fails here with ClassCastException.
    PasswordArgs args = (PasswordArgs) bundle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    return new AccountPasswordFragmentArgs(args);
  }

  public AccountPasswordFragmentArgs(PasswordArgs args) {
    this.args = args;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AccountPasswordFragmentArgs)) {
      return false;
    }
    AccountPasswordFragmentArgs other = (AccountPasswordFragmentArgs) o;
    return Objects.equals(args, other.args);
  }

  @Override
  public final int hashCode() {
    // args must be non-null. fromBundle guarantees that, but the public constructor accepts null.
    return args.hashCode();
  }

  @Override
  public final String toString() {
    return "AccountPasswordFragmentArgs(args=" + args + ")";
  }
}
