package app.devicetoken

import android.content.Context
import app.prefs.AppPreferences
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.solrelor.mbaas.core.NCMB
import com.solrelor.mbaas.core.NCMBException
import com.solrelor.mbaas.core.b_2
import com.torronor.majica.mbaas.DeviceTokenDataSource
import com.torronor.majica.mbaas.DeviceTokenDataSource.CannotGetDeviceTokenException
import com.torronor.majica.popinfo.sdk.util.PopInfoSdkUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import uh.o0_2
import kotlin.coroutines.resume
import kotlin.math.abs

/**
 * Class to handle device token from ncmb
 */
class NcmbDeviceTokenSource(
    @JvmField val sharedPrefs: AppPreferences,
    @JvmField val context: Context,
) : DeviceTokenDataSource {
    /**
     * 86400 seconds. This is used both as the error-reset window and as the minimum age of a
     * stored token before it is fetched again.
     */
    @JvmField
    val refreshIntervalSeconds: Long = 24 * 60 * 60 // 1 days in seconds

    @JvmField
    val millisPerSecond: Long = 1000

    /**
     * After this many failures inside the window, shouldRefreshToken returns false and the stored
     * values are returned instead.
     */
    @JvmField
    val maxRetries = 2

    /**
     * Check device token
     *
     * @return device token
     */
    override suspend fun fetchDeviceToken(): Result<Pair<String, String>, CannotGetDeviceTokenException> =
        suspendCancellableCoroutine { continuation ->
            // Without a refresh, the continuation is resumed synchronously with the stored objectId
            // and token, each null mapped to "".
            if (shouldRefreshToken()) {
                NCMB.e(context.applicationContext)

                val popInfoSdkUtil = PopInfoSdkUtil
                popInfoSdkUtil.notifyDebug(popInfoSdkUtil.debugPrefix + "-NCMBInstallation.initialize")
                val installation = b_2.k()
                val callback = object : o0_2 {
                    override fun f(deviceToken: String?, e: NCMBException?) {
                        val debugUtil = PopInfoSdkUtil
                        debugUtil.notifyDebug(debugUtil.debugPrefix + "-NCMBInstallation.getDeviceTokenInBackground")
                        if (e == null && deviceToken != null && deviceToken.isNotBlank()) {
                            val query = com.solrelor.mbaas.core.e<b_2>()
                            debugUtil.notifyDebug(debugUtil.debugPrefix + "-NCMBInstallation.getQuery")
                            query.d(deviceToken)
                            // The continuation is resumed inside TokenQueryCallback, not here, so this
                            // branch returns without resuming.
                            query.b(TokenQueryCallback<b_2>(this@NcmbDeviceTokenSource, continuation, deviceToken))
                            return
                        }
                        debugUtil.notifyDebug(debugUtil.debugPrefix + "-getDeviceTokenInBackground exception")
                        sharedPrefs.mBassErrorCount = sharedPrefs.mBassErrorCount + 1
                        sharedPrefs.mBassErrorLastTime = System.currentTimeMillis() / millisPerSecond
                        // A failure still resumes with a pair of two empty strings, never with
                        // CannotGetDeviceTokenException. The count and the time in seconds are written
                        // first so that shouldRefreshToken sees them.
                        continuation.resume(Ok(Pair("", "")))
                    }
                }
                // The installation's own token is used when it has one; otherwise it is fetched,
                // and the continuation is resumed only when the callback is called.
                val localToken = installation.n()
                if (localToken != null) {
                    callback.f(localToken, null)
                } else {
                    installation.l(callback)
                }
            } else {
                val objectId = sharedPrefs.objectId ?: ""
                val deviceTokenMBaas = sharedPrefs.deviceTokenMbass ?: ""
                continuation.resume(Ok(Pair(objectId, deviceTokenMBaas)))
            }
        }

    /**
     * Check should refresh token.
     */
    fun shouldRefreshToken(): Boolean {
        // A refresh is skipped when the stored MBaaS token equals the device token and is neither
        // null nor blank.
        if (sharedPrefs.deviceTokenMbass == sharedPrefs.deviceToken && !sharedPrefs.deviceTokenMbass.isNullOrBlank()) {
            return false
        }

        //When mbass connection error occurs max 2 time in 24 hours
        val currentTime = System.currentTimeMillis() / millisPerSecond
        // abs means a stored time more than a day ahead of the clock also resets the count.
        // After a reset the stored time is 0, so this test passes again on later calls until a new
        // error is stored. Example: error at 1000, now 87401, difference 86401 > 86400, so the
        // count goes back to 0.
        if (abs(currentTime - sharedPrefs.mBassErrorLastTime) > refreshIntervalSeconds) {
            sharedPrefs.mBassErrorCount = 0
            sharedPrefs.mBassErrorLastTime = 0L
        }
        val isMBassError = sharedPrefs.mBassErrorCount >= maxRetries

        return if (isMBassError) {
            false
        } else {
            // Refresh only when the last successful fetch is over a day old. Example: stored 5000,
            // now 91401, difference 86401, so true; at exactly 86400 it is false. TokenQueryCallback
            // writes mBassDeviceTokenLastTime.
            abs(System.currentTimeMillis() / millisPerSecond - sharedPrefs.mBassDeviceTokenLastTime) > refreshIntervalSeconds
        }
    }
}
