/*
 * Holds the navigation arguments for the EvbeLiaUcs screen: one nullable MdcCompleteArgs, read
 * from a Bundle by fromBundle and compared by value.
 */
package app.evbelia;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.MdcCompleteArgs;

import app.util.MiscHelpers;

import java.io.Serializable;

public final class EvbeLiaUcsFragmentArgs implements NavArgs {
  public final MdcCompleteArgs args;

  public EvbeLiaUcsFragmentArgs() {
    args = null;
  }

  /**
   * The "args" entry is read only when the key check passes; when it fails, args stays null, so a
   * missing key gives an instance with null args instead of an error.
   */
  public static EvbeLiaUcsFragmentArgs fromBundle(Bundle bundle) {
    MdcCompleteArgs args;
    if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", EvbeLiaUcsFragmentArgs.class, "args")) {
      // Both tests look at the MdcCompleteArgs type, not at the stored value, so the branch is the
      // same on every call; the throw is reached only if that type is neither Parcelable nor
      // Serializable.
      if (Parcelable.class.isAssignableFrom(MdcCompleteArgs.class) || Serializable.class.isAssignableFrom(MdcCompleteArgs.class)) {
        args = (MdcCompleteArgs)bundle.get("args");
      } else {
        throw new UnsupportedOperationException(Intrinsics.stringPlus(MdcCompleteArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
      }
    } else {
      args = null;
    }
    return new EvbeLiaUcsFragmentArgs(args);
  }

  public EvbeLiaUcsFragmentArgs(MdcCompleteArgs args) {
    this.args = args;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    EvbeLiaUcsFragmentArgs that = (EvbeLiaUcsFragmentArgs) object;
    if (!Intrinsics.areEqual(this.args, that.args)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return args != null ? args.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "EvbeLiaUcsFragmentArgs(args=" + args + ")";
  }
}
