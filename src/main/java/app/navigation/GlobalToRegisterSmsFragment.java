/*
 * Carries two values to the destination behind R.id.global_to_registerSmsFragment: RegisterSmsArgs
 * under "args" and BarcodeArgs under "barcodeArgs". getArguments stores each one as Parcelable or
 * Serializable, whichever its type implements. equals compares both fields, and hashCode combines
 * them in the same order, so equal instances hash alike.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.BarcodeArgs;
import com.torronor.majica.navigator.args.RegisterSmsArgs;

import java.io.Serializable;

public final class GlobalToRegisterSmsFragment
implements androidx.navigation.NavDirections {
    public final RegisterSmsArgs args;
    /**
     * Independent of args; either field may be null as far as equals and hashCode are concerned.
     */
    public final BarcodeArgs barcodeArgs;

    public GlobalToRegisterSmsFragment(RegisterSmsArgs registerSmsArgs, BarcodeArgs barcodeArgs) {
        this.args = registerSmsArgs;
        this.barcodeArgs = barcodeArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GlobalToRegisterSmsFragment)) {
            return false;
        }
        GlobalToRegisterSmsFragment other = (GlobalToRegisterSmsFragment)object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        // Compared only after args matches; both fields must agree for equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.barcodeArgs, other.barcodeArgs)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.global_to_registerSmsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The shared local holds RegisterSmsArgs.class for the first check, then the args value,
        // then the barcode value; only its final content reaches the second put.
        Serializable serializable = RegisterSmsArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(RegisterSmsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        // Each field gets its own interface check, so the two keys can use different storage
        // forms.
        if (Parcelable.class.isAssignableFrom(BarcodeArgs.class)) {
            bundle.putParcelable("barcodeArgs", this.barcodeArgs);
        } else {
            // A BarcodeArgs type with neither interface throws after "args" is already in the
            // bundle, but the bundle is discarded because the method does not return.
            if (!Serializable.class.isAssignableFrom(BarcodeArgs.class)) throw new UnsupportedOperationException(BarcodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.barcodeArgs;
            bundle.putSerializable("barcodeArgs", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        RegisterSmsArgs registerSmsArgs = this.args;
        int barcodeHash = 0;
        // Combines as 31 * hash(args) + hash(barcodeArgs), with null counting as 0; for example,
        // hashes 2 and 5 give 31 * 2 + 5 = 67.
        int result = registerSmsArgs == null ? 0 : registerSmsArgs.hashCode();
        result *= 31;
        BarcodeArgs barcodeArgs = this.barcodeArgs;
        if (barcodeArgs != null) {
            barcodeHash = barcodeArgs.hashCode();
        }
        return result + barcodeHash;
    }

    @Override
    public String toString() {
        return "GlobalToRegisterSmsFragment(args=" + this.args + ", barcodeArgs=" + this.barcodeArgs + ')';
    }
}
