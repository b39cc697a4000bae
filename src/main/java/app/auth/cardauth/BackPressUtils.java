package app.auth.cardauth;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.flags.Flag;
import app.flags.FlagValues;
import app.flags.ValueSupplier;
import app.lazy.LazyValue;
import app.tasks.TaskResult;

import com.torronor.majica.features.auth.navigator.AuthAppBarConfigLazyFunction;
import com.torronor.majica.features.auth.navigator.AuthNavigatorLazyFunction;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import http2.Handler;

public final class BackPressUtils implements ValueSupplier, Handler {
    public static final BackPressUtils instance = new BackPressUtils();

    /**
     * With an owner, the callback is registered against that lifecycle. Without one, it is added
     * to the dispatcher directly and paired with a cancellable from that dispatcher. onBackPressed
     * must be non-null. The callback is returned either way.
     */
    public static final OnBackPressedCallback addCallback(OnBackPressedDispatcher $this$addCallback, LifecycleOwner owner, Function1 onBackPressed) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");

		final OnBackPressedCallback callback = new androidx.activity.i_2(onBackPressed);

		if (owner != null) {
            $this$addCallback.addCallback(owner, callback);
        } else {
            $this$addCallback.b.add(callback);
            OnBackPressedDispatcher.OnBackPressedCancellable dispatcher = $this$addCallback.new OnBackPressedCancellable(callback);
            callback.b.add(dispatcher);
        }
        return callback;
    }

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

	public static final LazyValue createAuthNavigator(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		return new AuthAppBarConfigLazyFunction(fragment, 0);
	}

	public static final LazyValue createSecondaryNavigator(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		return new AuthNavigatorLazyFunction(fragment, 0);
	}

	/**
	 * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates toward zero, so 10 dp at density
	 * 2.75 gives 27 px, not 28.
	 */
	public static final int dpToPx(Context context, int dp) {
		Resources resources = context.getResources();
		return (int) TypedValue.applyDimension(1, (float) dp, resources.getDisplayMetrics());
	}
}
