/*
 * Gathers small fragment helpers: registering a back-press callback, creating two navigator
 * property delegates for a fragment, and converting dp to pixels.
 */
package app.auth.cardauth;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;

import com.torronor.majica.features.auth.navigator.AuthAppBarConfigLazyFunction;
import com.torronor.majica.features.auth.navigator.AuthNavigatorLazyFunction;


public final class BackPressUtils {
    public static final BackPressUtils instance = new BackPressUtils();

    public static final OnBackPressedCallback addCallback(OnBackPressedDispatcher $this$addCallback, LifecycleOwner owner, Function1 onBackPressed) {
        // Only the handler is checked here; the dispatcher and owner go straight to the androidx
        // helper.
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");

		// androidx.activity's addCallback: an enabled callback that calls onBackPressed, registered
		// against the owner's lifecycle when there is one.
		return OnBackPressedDispatcherKt.addCallback($this$addCallback, owner, true, onBackPressed);
    }

	public static final ReadOnlyProperty createAuthNavigator(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		// Each call returns a new delegate object bound to this fragment.
		return new AuthNavigatorLazyFunction(fragment, 0);
	}

	public static final ReadOnlyProperty createSecondaryNavigator(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "<this>");
		return new AuthAppBarConfigLazyFunction(fragment, 0);
	}

	public static final int dpToPx(Context context, int dp) {
		Resources resources = context.getResources();
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density,
		// truncated toward zero by the cast. For example, 16 dp at density 2.0 gives 32, and 15 dp
		// at density 1.5 gives 22.5, stored as 22.
		return (int) TypedValue.applyDimension(1, (float) dp, resources.getDisplayMetrics());
	}
}
