/*
 * Turns the result of an asynchronous lookup into the value of a suspended coroutine. When the
 * first element has a non-blank id, the id, the device token, a zeroed error count and error time,
 * and a token time all go into source.sharedPrefs, and the continuation resumes with the id and
 * the token. Otherwise the error count grows and the error time is stamped. The object holds the
 * source, the continuation and the token given to its constructor, and its b method, the d_2
 * callback, receives the list or the exception. Every path resumes with Ok, so a failure shows up
 * as two empty strings, never as an Err.
 */
package app.devicetoken;

import android.content.Context;

import com.torronor.majica.mbaas.DeviceTokenDataSource;
import com.torronor.majica.popinfo.sdk.util.PopInfoSdkUtil;
import com.solrelor.mbaas.core.NCMBException;
import com.solrelor.mbaas.core.b_2;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import uh.d_2;
import uh.g;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class TokenQueryCallback<T extends g> implements d_2 {
    /**
     * Holds the continuation at its exact Result type; the constructor gets there through a raw
     * cast, so the compiler no longer checks the values handed to resumeWith.
     */
    public final CancellableContinuation<com.github.michaelbull.result.Result<Pair<String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>> continuation;
    public final NcmbDeviceTokenSource source;
    /**
     * Saved in sharedPrefs as the token for the backend and returned as the second Pair element on
     * success.
     */
    public final String deviceToken;

    public TokenQueryCallback(NcmbDeviceTokenSource source,
                              CancellableContinuation<? super com.github.michaelbull.result.Result<Pair<String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>> continuation,
                              String deviceToken) {
        super();
        this.source = source;
        this.continuation = (CancellableContinuation<com.github.michaelbull.result.Result<Pair<String, String>, DeviceTokenDataSource.CannotGetDeviceTokenException>>) (CancellableContinuation) continuation;
        this.deviceToken = deviceToken;
    }

    @Override
    public final void b(List objectList, NCMBException e) {
        PopInfoSdkUtil popInfoSdkUtil = PopInfoSdkUtil.INSTANCE;
        Context applicationContext = source.context.getApplicationContext();
        String str = popInfoSdkUtil.getDebugPrefix() + "-NCMBInstallation.findInBackground";
        source.sharedPrefs.getMBassErrorCount();
        popInfoSdkUtil.notifyDebug(str);
        // Success needs both no exception and a non-null list; any exception, or a null list even
        // without one, goes to the else branch.
        if (e == null && objectList != null) {
            if (!objectList.isEmpty()) {
                String str2 = ((b_2) objectList.get(0)).c();
                // Zero means usable: for null, "" or "   " the flag is 1 and control falls through
                // to the failure path below.
                int blank = str2 != null && !StringsKt.isBlank(str2) ? 0 : 1;
                if (blank == 0) {
                    // Compared against the stored id before that id is overwritten: stored "A" and
                    // new "B" clear the registered flag, while the same id leaves the flag as it
                    // was.
                    boolean isChanged = !Objects.equals(source.sharedPrefs.getObjectId(), ((b_2) objectList.get(0)).c());
                    boolean isObjectIdChanged = isChanged;
                    if (isObjectIdChanged) {
                        source.sharedPrefs.setObjectIdRegistered(false);
                    }

                    source.sharedPrefs.setObjectId(((b_2) objectList.get(0)).c());
                    source.sharedPrefs.setDeviceTokenMbass(deviceToken);
                    source.sharedPrefs.setMBassErrorCount(0);
                    source.sharedPrefs.setMBassErrorLastTime(0L);
                    // The time is the millisecond clock divided by source.millisPerSecond and
                    // truncated to int before it is widened to long; the failure paths stamp the
                    // error time with the same truncation.
                    long tokenLastTime = (int) (System.currentTimeMillis() / source.millisPerSecond);
                    source.sharedPrefs.setMBassDeviceTokenLastTime(tokenLastTime);
                    CancellableContinuation resumeTarget = continuation;
                    String str1 = ((b_2) objectList.get(0)).c();
                    String token = deviceToken;
                    // Resumes the caller with the stored id first and the token second; the return
                    // keeps the failure path below from also running.
                    resumeTarget.resumeWith(new com.github.michaelbull.result.Ok<>(new Pair<>(str1, token)));
                    return;
                }
            }

            // An empty list, or a blank objectId, counts as a failure just like an
            // exception. The count grows by one and the caller gets two empty strings.
            source.sharedPrefs.setMBassErrorCount(source.sharedPrefs.getMBassErrorCount() + 1);
            source.sharedPrefs.setMBassErrorLastTime(((int) (System.currentTimeMillis() / source.millisPerSecond)));
            CancellableContinuation resumeTarget = continuation;
            String str1 = "";
            resumeTarget.resumeWith(new com.github.michaelbull.result.Ok<>(new Pair<>(str1, str1)));
            return;
        } else {
            // Reached on an exception or on a null list, and handled like the empty-list case,
            // again resuming with Ok rather than an Err.
            source.sharedPrefs.setMBassErrorCount(source.sharedPrefs.getMBassErrorCount() + 1);
            source.sharedPrefs.setMBassErrorLastTime(((int) (System.currentTimeMillis() / source.millisPerSecond)));
            CancellableContinuation resumeTarget = continuation;
            String str1 = "";
            resumeTarget.resumeWith(new com.github.michaelbull.result.Ok<>(new Pair<>(str1, str1)));
            return;
        }
    }
}
