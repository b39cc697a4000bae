/*
 * Navigation action from the home screen to the store search container, carrying an optional
 * StoreSearchContainerArgs under key "args". The no-argument constructor delegates with null, so
 * both paths set the same action id. equals, hashCode and toString use only args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.StoreSearchContainerArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeFragmentToSearchStoreContainerFragment implements NavDirections {
	public final StoreSearchContainerArgs args;

	public final int actionId;

	@Override
	public final Bundle getArguments() {
		Bundle result = new Bundle();
		// When the class is neither Parcelable nor Serializable, neither branch runs and the
		// Bundle is returned empty, with no error.
		if (Parcelable.class.isAssignableFrom(StoreSearchContainerArgs.class)) {
			result.putParcelable("args", this.args);
		} else if (Serializable.class.isAssignableFrom(StoreSearchContainerArgs.class)) {
			result.putSerializable("args", (Serializable) (Object) this.args);
		}

		return result;
	}

	public ActionHomeFragmentToSearchStoreContainerFragment() {
		// Delegating keeps the action id assignment in one place.
		this(null);
	}

	public ActionHomeFragmentToSearchStoreContainerFragment(StoreSearchContainerArgs args) {
		this.args = args;
		this.actionId = R.id.action_homeFragment_to_searchStoreContainerFragment;
	}

	@Override
	public final String toString() {
		return "ActionHomeFragmentToSearchStoreContainerFragment(args=" + this.args + ")";
	}

	@Override
	public final int hashCode() {
		// Null args hash to 0, in line with equals, where two null args compare equal.
		return this.args != null ? this.args.hashCode() : 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ActionHomeFragmentToSearchStoreContainerFragment) {
				ActionHomeFragmentToSearchStoreContainerFragment that = (ActionHomeFragmentToSearchStoreContainerFragment) other;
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
