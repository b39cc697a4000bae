package app.devicetoken;

import android.content.Context;

import com.torronor.majica.mbaas.DeviceTokenDataSource;
import com.torronor.majica.popinfo.sdk.util.PopInfoSdkUtil;
import com.solrelor.mbaas.core.NCMB;
import com.solrelor.mbaas.core.NCMBException;
import com.solrelor.mbaas.core.b_2;

import app.prefs.AppPreferences;

import java.util.Objects;

import kotlin.Pair;

import uh.o0_2;

import kotlin.text.StringsKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Class to handle device token from ncmb
 */
public final class NcmbDeviceTokenSource implements DeviceTokenDataSource {
    public final AppPreferences sharedPrefs;
    /**
     * 86400 seconds. This is used both as the error-reset window and as the minimum age of a
     * stored token before it is fetched again.
     */
    public final long refreshIntervalSeconds = 24 * 60 * 60; // 1 days in seconds
    public final long millisPerSecond = 1000;
    /**
     * After this many failures inside the window, shouldRefreshToken returns false and the stored
     * values are returned instead.
     */
    public final int maxRetries = 2;
    public final Context context;

    public NcmbDeviceTokenSource(AppPreferences sharedPrefersManager, Context context) {
        super();
        this.sharedPrefs = sharedPrefersManager;
        this.context = context;
    }

    /**
     * Check device token
     *
     * @return device token
     */
    @Override
    public final Object fetchDeviceToken(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<Pair<String, String>, CannotGetDeviceTokenException>> completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        CancellableContinuation continuation = cancellableContinuation;
        cancellableContinuation.initCancellability();
        // Without a refresh, the continuation is resumed synchronously with the stored objectId
        // and token, each null mapped to "".
        if (shouldRefreshToken()) {
            NCMB.e(this.context.getApplicationContext());

            PopInfoSdkUtil popInfoSdkUtil = PopInfoSdkUtil.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            String str = popInfoSdkUtil.getDebugPrefix() + "-NCMBInstallation.initialize";
            b_2 installation = b_2.k();
            o0_2 callback = new o0_2() {
                @Override
                public final void f(String deviceToken, NCMBException e) {
                    PopInfoSdkUtil debugUtil = PopInfoSdkUtil.INSTANCE;
                    context.getApplicationContext();
                    String tokenMessage = debugUtil.getDebugPrefix() + "-NCMBInstallation.getDeviceTokenInBackground";
                    sharedPrefs.getMBassErrorCount();
                    debugUtil.notifyDebug(tokenMessage);
                    if (e == null && deviceToken != null && !StringsKt.isBlank(deviceToken)) {
                        b_2 sharedInstallation = b_2.d;
                        com.solrelor.mbaas.core.e query = new com.solrelor.mbaas.core.e<>();
                        context.getApplicationContext();
                        String queryMessage = debugUtil.getDebugPrefix() + "-NCMBInstallation.getQuery";
                        sharedPrefs.getMBassErrorCount();
                        debugUtil.notifyDebug(queryMessage);
                        query.d(deviceToken);
                        // The continuation is resumed inside TokenQueryCallback, not here, so this
                        // branch returns without resuming.
                        query.b(new TokenQueryCallback<>(NcmbDeviceTokenSource.this, continuation, deviceToken));
                        return;
                    }
                    context.getApplicationContext();
                    String errorMessage = debugUtil.getDebugPrefix() + "-getDeviceTokenInBackground exception";
                    sharedPrefs.getMBassErrorCount();
                    debugUtil.notifyDebug(errorMessage);
                    sharedPrefs.setMBassErrorCount(sharedPrefs.getMBassErrorCount() + 1);
                    sharedPrefs.setMBassErrorLastTime((int) (System.currentTimeMillis() / millisPerSecond));
                    // A failure still resumes with a pair of two empty strings, never with
                    // CannotGetDeviceTokenException. The count and the time in seconds are written
                    // first so that shouldRefreshToken sees them.
                    continuation.resumeWith(new com.github.michaelbull.result.Ok<>(new Pair<>("", "")));
                }
            };
            Objects.requireNonNull(installation);
            // The installation's device token (the NCMB SDK's getDeviceTokenInBackground): the one
            // already got, or one got now and registered.
            if (installation.n() != null) {
                callback.f(installation.n(), null);
            } else {
                installation.l(callback);
            }
        } else {
            String objectId = sharedPrefs.getObjectId();
            if (objectId == null) {
                objectId = "";
            }

            String deviceTokenMBaas = sharedPrefs.getDeviceTokenMbass();
            if (deviceTokenMBaas == null) {
                deviceTokenMBaas = "";
            }

            continuation.resumeWith(new com.github.michaelbull.result.Ok<>(new Pair<>(objectId, deviceTokenMBaas)));
        }
        // On the refresh path this line is reached before the callback has run, so the
        // continuation may still be unresumed.
        return cancellableContinuation.getResult();
    }

    /**
     * Check should refresh token.
     */
    public final boolean shouldRefreshToken() {
        // A refresh is skipped when the stored MBaaS token equals the device token and is neither
        // null nor blank.
        boolean isEqualToken = Objects.equals(sharedPrefs.getDeviceTokenMbass(), sharedPrefs.getDeviceToken());
        if (isEqualToken) {
            String deviceTokenMBaas = sharedPrefs.getDeviceTokenMbass();
            boolean deviceTokenMBaasIsNullOrBlank = deviceTokenMBaas == null || StringsKt.isBlank(deviceTokenMBaas);

            if (!deviceTokenMBaasIsNullOrBlank) {
                return false;
            }
        }

        //When mbass connection error occurs max 2 time in 24 hours
        long currentTime = System.currentTimeMillis() / millisPerSecond;
        // Math.abs means a stored time more than a day ahead of the clock also resets the count.
        // After a reset the stored time is 0, so this test passes again on later calls until a new
        // error is stored. Example: error at 1000, now 87401, difference 86401 > 86400, so the
        // count goes back to 0.
        if (Math.abs(currentTime - sharedPrefs.getMBassErrorLastTime()) > refreshIntervalSeconds) {
            sharedPrefs.setMBassErrorCount(0);
            sharedPrefs.setMBassErrorLastTime(0L);
        }
        boolean isMBassError = sharedPrefs.getMBassErrorCount() >= maxRetries;

        if (isMBassError) {
            return false;
        } else {
            long lastTokenTime = sharedPrefs.getMBassDeviceTokenLastTime();
            // Refresh only when the last successful fetch is over a day old. Example: stored 5000,
            // now 91401, difference 86401, so true; at exactly 86400 it is false. Index 32 is the
            // one TokenQueryCallback writes.
            return Math.abs(System.currentTimeMillis() / millisPerSecond - lastTokenTime) > refreshIntervalSeconds;
        }
    }


}
