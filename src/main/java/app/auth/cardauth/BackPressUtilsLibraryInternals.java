// Decompiled library internals that stood in BackPressUtils (the merged class also implemented two
// library interfaces): the Play services task completion for a Status and a measurement flag read.
// Nothing in the app calls them, and they name obfuscated or missing library members, so this file
// stays out of the build.
package app.auth.cardauth;

import app.flags.Flag;
import app.flags.FlagValues;
import app.flags.ValueSupplier;
import app.tasks.TaskResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import http2.Handler;

final class BackPressUtilsLibraryInternals implements ValueSupplier, Handler {

	/**
	 * A result.w of zero or less counts as success and completes registration with a null result.
	 * Any value above zero fails it with an ApiException that wraps the whole status.
	 */
	public static void handleStatus(Status result, TaskResult registration) {
		boolean isSuccess;
		if (result.w <= 0) {
			isSuccess = true;
		} else {
			isSuccess = false;
		}
		if (isSuccess) {
			registration.setResult(null);
		} else {
			registration.setException(new ApiException(result));
		}
	}

	@Override
	public Object getCode() {
		Flag<Long> flag = FlagValues.longFlag;
		return (int) com.google.android.gms.internal.measurement.m.w.a().B();
	}
}
