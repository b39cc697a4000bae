/*
 * Wraps Play services location APIs for store search: one suspend call checks whether device
 * settings can satisfy a high-accuracy request, and another fetches a single current location. The
 * clients and the request are created lazily from the context on first use. The settings request
 * is built from the shared location request, so both carry the same priority and timing. Failures
 * come back as Result values, and settings failures are split into resolvable and other API
 * errors.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.content.Context
import android.location.Location

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

import logging.Logger

class StoreSearchLocationManager(private val context: Context) {
    companion object {
        private val INTERVAL_MS: Duration = 2.seconds
        private val FASTEST_INTERVAL_MS: Duration = 1.seconds
        private val MAX_WAIT_MS: Duration = 4.seconds
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * NONE mode skips synchronization, so first access from several threads at once may build more
     * than one client.
     */
    private val settingsClient: SettingsClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getSettingsClient(context)
    }

    private val locationSettingsRequest: LocationSettingsRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
    }

    @Suppress("DEPRECATION")
    private val locationRequest: LocationRequest by lazy(LazyThreadSafetyMode.NONE) {
        // create() is deprecated, hence the suppression; values become 2000, 1000 and 4000 ms, and
        // only the settings check uses them.
        LocationRequest.create().apply {
            interval = INTERVAL_MS.inWholeMilliseconds
            fastestInterval = FASTEST_INTERVAL_MS.inWholeMilliseconds
            maxWaitTime = MAX_WAIT_MS.inWholeMilliseconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    sealed interface SettingsCheckError {
        /**
         * Keeps the exception so the caller can start its resolution dialog.
         */
        data class LocationSettingsDisabled(val resolvableApiException: ResolvableApiException) : SettingsCheckError
        data class ApiException(val e: com.google.android.gms.common.api.ApiException) : SettingsCheckError
    }

    internal suspend fun checkLocationSettings(): Result<Unit, SettingsCheckError> {
        return try {
            val task = settingsClient.checkLocationSettings(locationSettingsRequest)
            task.await()
            Ok(Unit)
        } catch (e: ResolvableApiException) {
            Logger.w(e, "Location settings is disable. Try to resolve!")
            Err(SettingsCheckError.LocationSettingsDisabled(e))
        } catch (e: ApiException) {
            Logger.e(e, "Failed to checkLocationSettings")
            Err(SettingsCheckError.ApiException(e))
        }
    }

    @Suppress("DEPRECATION")
    internal suspend fun getCurrentLocation(): Result<Location?, Throwable> {
        // Any throwable from the final attempt becomes Err; Ok may still hold null when no fix is
        // available.
        return runCatching {
            // Retries with exponential backoff; the last attempt lets its failure through.
            val times = 2
            var currentDelay = 300.milliseconds
            val maxDelay = Duration.INFINITE
            val factor = 2.0
            // With times = 2 this runs once: one attempt, a 300 ms wait on failure, then the final
            // attempt below.
            repeat(times - 1) {
                try {
                    // Each attempt gets its own token; await with the source cancels the task if
                    // the coroutine is cancelled.
                    val cancellationTokenSource = CancellationTokenSource()
                    return@runCatching fusedLocationClient
                        .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                        .await(cancellationTokenSource)
                } catch (e: Throwable) {
                    // Failed attempt: wait before trying again.
                }
                delay(currentDelay)
                // Doubles to 600 ms, unused since the loop ends; the infinite cap never limits it.
                currentDelay = (currentDelay * factor).coerceAtMost(maxDelay)
            }
            val cancellationTokenSource = CancellationTokenSource()
            fusedLocationClient
                .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                .await(cancellationTokenSource)
        }
    }

}
