/*
 * Reads the navigation argument of the select-address member info screen from a Bundle. fromBundle
 * checks that the argument is present and that its declared type can be bundled before reading the
 * "args" entry. The resulting object compares and hashes by that single value and tolerates null.
 */
package app.selectaddress.memberinfo;

import app.util.MiscHelpers;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs;

import java.io.Serializable;

/**
 * Navigation arguments of {@link com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment}.
 */
public final class SelectAddressMemberInfoFragmentArgs implements NavArgs {
  public final SelectAddressMemberInfoArgs args;

  public SelectAddressMemberInfoFragmentArgs(SelectAddressMemberInfoArgs args) {
    this.args = args;
  }

  public static final SelectAddressMemberInfoFragmentArgs fromBundle(Bundle bundle) {
    // When MiscHelpers.hasArgument returns false, this fails with IllegalArgumentException before
    // anything is read.
    if (!MiscHelpers.hasArgument(bundle, "bundle", SelectAddressMemberInfoFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // The check runs against the declared class, not the stored value, so it passes or fails the
    // same way for every bundle.
    if (!Parcelable.class.isAssignableFrom(SelectAddressMemberInfoArgs.class)
        && !Serializable.class.isAssignableFrom(SelectAddressMemberInfoArgs.class)) {
      throw new UnsupportedOperationException(Intrinsics.stringPlus(SelectAddressMemberInfoArgs.class.getName(),
          " must implement Parcelable or Serializable or must be an Enum."));
    }
    // The stored value is cast directly: a value of another type throws ClassCastException, and a
    // stored null becomes null args.
    SelectAddressMemberInfoArgs args = (SelectAddressMemberInfoArgs) bundle.get("args");
    return new SelectAddressMemberInfoFragmentArgs(args);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof SelectAddressMemberInfoFragmentArgs)) {
        return false;
    }
    SelectAddressMemberInfoFragmentArgs that = (SelectAddressMemberInfoFragmentArgs) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, that.args)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Null args hash to 0, which matches equals, where areEqual treats two null args as equal.
    return args != null ? args.hashCode() : 0;
  }

  @Override
  public final String toString() {
    return "SelectAddressMemberInfoFragmentArgs(args=" + args + ")";
  }
}
