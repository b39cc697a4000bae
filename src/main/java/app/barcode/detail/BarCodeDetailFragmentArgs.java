/*
 * Reads and holds the navigation arguments for the barcode detail screen: one required BarcodeArgs
 * stored under the key "args". fromBundle is the only parsing path and throws rather than
 * returning a partial result. Equality and hashing depend only on args.
 */
package app.barcode.detail;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.BarcodeArgs;

import java.io.Serializable;

public final class BarCodeDetailFragmentArgs implements NavArgs {

  public final BarcodeArgs args;

  public BarCodeDetailFragmentArgs(BarcodeArgs args) {
    this.args = args;
  }

  public static BarCodeDetailFragmentArgs fromBundle(Bundle bundle) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set before any read so the bundle can unmarshal BarcodeArgs, an app
    // type, when get is called.
    bundle.setClassLoader(BarCodeDetailFragmentArgs.class.getClassLoader());
    Object value;
    // There are three failure cases. A missing key or a stored null throws
    // IllegalArgumentException. A BarcodeArgs type that is neither Parcelable nor Serializable
    // throws UnsupportedOperationException.
    if (bundle.containsKey("args")) {
      if (Parcelable.class.isAssignableFrom(BarcodeArgs.class) || Serializable.class.isAssignableFrom(BarcodeArgs.class)) {
        // bundle.get returns whatever object is stored under the key; the cast throws
        // ClassCastException if that object is some other type.
        value = (BarcodeArgs) bundle.get("args");
        if (value == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
      } else
        throw new UnsupportedOperationException(BarcodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
    } else throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        BarcodeArgs args = (BarcodeArgs) value;
    return new BarCodeDetailFragmentArgs(args);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BarCodeDetailFragmentArgs)) {
      return false;
    }
    BarCodeDetailFragmentArgs other = (BarCodeDetailFragmentArgs) obj;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return this.args.hashCode();
  }

  public String toString() {
    return "BarCodeDetailFragmentArgs(args=" + this.args + ")";
  }
}
