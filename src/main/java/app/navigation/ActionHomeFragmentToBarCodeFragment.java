/*
 * Navigation action from the home screen to the barcode destination, carrying one BarcodeArgs
 * under the Bundle key "args", with the action id fixed by the constructor.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.BarcodeArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeFragmentToBarCodeFragment implements NavDirections {
	public final BarcodeArgs args;

	public final int actionId;

	@Override
	public final Bundle getArguments() {
		Bundle result = new Bundle();
		// The check uses the declared class, so every call takes the same branch. A class that is
		// neither Parcelable nor Serializable makes getArguments throw instead of dropping the
		// key.
		if (Parcelable.class.isAssignableFrom(BarcodeArgs.class)) {
			result.putParcelable("args", this.args);
		} else if (Serializable.class.isAssignableFrom(BarcodeArgs.class)) {
			result.putSerializable("args", (Serializable) (Object) this.args);
		} else {
			throw new UnsupportedOperationException(BarcodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}

		return result;
	}

	public ActionHomeFragmentToBarCodeFragment(BarcodeArgs args) {
		this.args = args;
		this.actionId = R.id.action_homeFragment_to_barCodeFragment;
	}

	@Override
	public final String toString() {
		return "ActionHomeFragmentToBarCodeFragment(args=" + this.args + ")";
	}

	@Override
	public final int hashCode() {
		return this.args.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		// Falls through to false for another type or for unequal args. Intrinsics.areEqual treats
		// two nulls as equal.
		if (this != other) {
			if (other instanceof ActionHomeFragmentToBarCodeFragment) {
				ActionHomeFragmentToBarCodeFragment that = (ActionHomeFragmentToBarCodeFragment) other;
				if (Intrinsics.areEqual(this.args, that.args)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int getActionId() {
		return actionId;
	}
}
