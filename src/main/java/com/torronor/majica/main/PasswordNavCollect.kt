/*
 * Turns each triple from the flow into navigation to the password screen with request code 9. The
 * first and second components become the current and previous screen ids, and the third becomes
 * the first positional argument of PasswordArgs.
 */
package com.torronor.majica.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.AppNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.PasswordArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun passwordNavCollect(
    useLifecycleAwareCollector: Boolean,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<*>,
    mainActivity: BaseMainActivity
) {
    if (useLifecycleAwareCollector) lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        flow.collect {
            (it as Triple<FirebaseAnalyticsScreenId, FirebaseAnalyticsScreenId, Boolean>).let {
                mainActivity.mainNavigator.navigate(
                    AppNavigator.NavDirection.PasswordDirection(
                        PasswordArgs(
                            it.third,
                            requestCode = 9,
                            screenId = it.first,
                            previousScreenId = it.second,
                        )
                    )
                )
            }
        }
    } else {
        // Without the flag, events keep being handled until the calling coroutine is cancelled,
        // even while the lifecycle is stopped.
        flow.collect {
            (it as Triple<FirebaseAnalyticsScreenId, FirebaseAnalyticsScreenId, Boolean>).let {
                mainActivity.mainNavigator.navigate(
                    AppNavigator.NavDirection.PasswordDirection(
                        PasswordArgs(
                            it.third,
                            requestCode = 9,
                            screenId = it.first,
                            previousScreenId = it.second,
                        )
                    )
                )
            }
        }
    }
}
