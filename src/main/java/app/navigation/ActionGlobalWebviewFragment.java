/*
 * Navigation action to the web view destination. The constructor takes the WebViewArgs that
 * getArguments stores under "args" and fixes the action id. getArguments writes the value as
 * Parcelable or Serializable, according to what the class implements, and throws
 * UnsupportedOperationException for a class that is neither.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.WebViewArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalWebviewFragment implements NavDirections {
	public final WebViewArgs args;

	public final int actionId;

	@Override
	public final Bundle getArguments() {
		Bundle result = new Bundle();
		if (Parcelable.class.isAssignableFrom(WebViewArgs.class)) {
			result.putParcelable("args", this.args);
		} else if (Serializable.class.isAssignableFrom(WebViewArgs.class)) {
			result.putSerializable("args", (Serializable) (Object) this.args);
		} else {
			throw new UnsupportedOperationException(WebViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}

		return result;
	}

	public ActionGlobalWebviewFragment(WebViewArgs args) {
		this.args = args;
		this.actionId = R.id.action_global_webviewFragment;
	}

	@Override
	public final String toString() {
		return "ActionGlobalWebviewFragment(args=" + this.args + ")";
	}

	@Override
	public final int hashCode() {
		return this.args.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		// Identity returns true at once. Otherwise only another instance of this class whose args
		// are equal by the null-safe Intrinsics.areEqual counts as equal, and every other case
		// falls through to false.
		if (this != other) {
			if (other instanceof ActionGlobalWebviewFragment) {
				ActionGlobalWebviewFragment that = (ActionGlobalWebviewFragment) other;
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
