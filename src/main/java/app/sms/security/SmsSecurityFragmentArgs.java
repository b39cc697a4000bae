/*
 * Navigation argument holder that wraps one OtpChangePhoneMailArgs read from the bundle key
 * "args", with value equality on that object.
 */
package app.sms.security;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs;

import java.io.Serializable;

public final class SmsSecurityFragmentArgs implements NavArgs {
  public final OtpChangePhoneMailArgs args;

  public SmsSecurityFragmentArgs(OtpChangePhoneMailArgs otpChangePhoneMailArgs) {
    this.args = otpChangePhoneMailArgs;
  }

  /**
   * Checks run in order. A missing "args" key, as judged by MiscHelpers.containsKeyWithLoader,
   * throws IllegalArgumentException. An argument type that is neither Parcelable nor Serializable
   * throws UnsupportedOperationException. A null stored value throws IllegalArgumentException.
   * Only a present, non-null value produces an instance.
   */
  public static SmsSecurityFragmentArgs fromBundle(Bundle bundle) {
    if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", SmsSecurityFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // The type test looks at the class rather than the stored value, so it gives the same answer
    // for every bundle.
    if (Parcelable.class.isAssignableFrom(OtpChangePhoneMailArgs.class) || Serializable.class.isAssignableFrom(OtpChangePhoneMailArgs.class)) {
      OtpChangePhoneMailArgs otpChangePhoneMailArgs = (OtpChangePhoneMailArgs) bundle.get("args");
      if (otpChangePhoneMailArgs != null) {
        return new SmsSecurityFragmentArgs(otpChangePhoneMailArgs);
      }
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    throw new UnsupportedOperationException(Intrinsics.stringPlus(OtpChangePhoneMailArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SmsSecurityFragmentArgs)) {
      return false;
    }
    SmsSecurityFragmentArgs smsSecurityFragmentArgs = (SmsSecurityFragmentArgs) obj;
    if (!Intrinsics.areEqual(this.args, smsSecurityFragmentArgs.args)) {
      return false;
    }
    return true;
  }

  /**
   * Equal instances share equal args, so hashing args keeps hashCode consistent with equals.
   */
  public int hashCode() {
    return this.args.hashCode();
  }

  public String toString() {
    return "SmsSecurityFragmentArgs(args=" + this.args + ")";
  }
}
