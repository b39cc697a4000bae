/*
 * Describes one navigation step from the maintenance payment screen to the barcode screen,
 * carrying a BarcodeArgs value. The action id is fixed at construction, and getArguments packs the
 * value into a new Bundle under the key "args" on each call. Equality and hashing depend only on
 * that value.
 */
package app.maintenance.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.BarcodeArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToBarCodeFragment implements NavDirections {
    public final BarcodeArgs args;

    public final int actionId;

    public ActionToBarCodeFragment(
            BarcodeArgs args
    ) {
        this.args = args;
        this.actionId = R.id.action_maintenancePaymentFragment_to_barCodeFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The branch is chosen by the declared type BarcodeArgs, not the runtime value; Parcelable
        // is tested first, so a type implementing both is stored as Parcelable.
        if (Parcelable.class.isAssignableFrom(BarcodeArgs.class)) {
            __result.putParcelable("args", (Parcelable) this.args);
        } else if (Serializable.class.isAssignableFrom(BarcodeArgs.class)) {
            __result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            // Reached only when BarcodeArgs implements neither interface.
            throw new UnsupportedOperationException(BarcodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToBarCodeFragment that = (ActionToBarCodeFragment) object;
        return Intrinsics.areEqual(args, that.args);
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        // The label names the navigation action rather than this class.
        return "ActionMaintenancePaymentFragmentToBarCodeFragment(args=" + args + ")";
    }
}
