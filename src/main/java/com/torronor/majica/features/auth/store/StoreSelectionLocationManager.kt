/*
 * Wraps Google Play services location APIs to check whether device location settings meet a
 * high-accuracy request and to fetch one current location, retrying once. Both suspend methods
 * await Play services tasks and report outcomes as Result2 values rather than throwing. The lazily
 * built settings request reads the lazy location request, whose timings come from the companion
 * durations.
 */
package com.torronor.majica.features.auth.store

import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import logging.Logger
import result.Failure
import result.Result2
import result.Success

class StoreSelectionLocationManager(
    private val context: Context
) {
    /**
     * Uses the default synchronized lazy, while the other lazy fields use NONE and are not guarded
     * against concurrent first access.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    private val settingsClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getSettingsClient(context)
    }

    /**
     * Reading locationRequest here initializes it, so the settings check covers the same timings
     * and high-accuracy priority.
     */
    private val locationSettingsRequest: LocationSettingsRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
    }

    private val locationRequest: LocationRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationRequest.create()
            .apply {
                // With the companion values these become 2000, 1000 and 4000 milliseconds.
                interval = intervalDuration.inWholeMilliseconds
                fastestInterval = fastestIntervalDuration.inWholeMilliseconds
                maxWaitTime = maxWaitDuration.inWholeMilliseconds
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
    }

    /**
     * ResolvableApiException is a subclass of ApiException, so its catch must come first or every
     * failure would land in the ApiException case; other exception types propagate to the caller.
     */
    internal suspend fun checkLocationSettings(): Result2<Unit, LocationSettingsResult> {
        return try {
            settingsClient.checkLocationSettings(locationSettingsRequest).await()
            Success(Unit)
        } catch (rae: ResolvableApiException) {
            Logger.w(rae, "Location settings is disable. Try to resolve!")
            Failure(LocationSettingsResult.LocationSettingsDisabled(rae))
        } catch (e: ApiException) {
            Logger.e(e, "Failed to checkLocationSettings")
            Failure(LocationSettingsResult.ApiException(e))
        }
    }

    /**
     * Success may hold null when no location is available; Failure wraps any Throwable, including
     * coroutine cancellation.
     */
    internal suspend fun getCurrentLocation(): Result2<Location?, Throwable> {
        return try {
            val location = run {
                // Up to two attempts, waiting a growing delay after a failed one
                val times = 2
                val factor = 2.0
                val maxDelay = Duration.INFINITE
                var currentDelay = 300.milliseconds
                // times - 1 gives one pass: if the first attempt throws, it waits 300 ms, doubles
                // the delay to 600 ms (never used), then makes the final attempt.
                repeat(times - 1) {
                    try {
                        // A fresh token source per attempt; await(cancellationTokenSource) cancels
                        // it if the coroutine is cancelled while waiting.
                        val cancellationTokenSource = CancellationTokenSource()
                        // return@run leaves the run block with this result, skipping the delay and
                        // the final attempt.
                        return@run fusedLocationClient
                            .getCurrentLocation(
                                LocationRequest.PRIORITY_HIGH_ACCURACY,
                                cancellationTokenSource.token
                            )
                            .await(cancellationTokenSource)
                    } catch (e: Throwable) {
                        // A failed attempt is retried after the delay
                    }
                    delay(currentDelay)
                    currentDelay = (currentDelay * factor).coerceAtMost(maxDelay)
                }
                // Last attempt; its failure is reported to the caller
                val cancellationTokenSource = CancellationTokenSource()
                fusedLocationClient
                    .getCurrentLocation(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        cancellationTokenSource.token
                    )
                    .await(cancellationTokenSource)
            }
            Success(location)
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    /**
     * Failure cases of checkLocationSettings; LocationSettingsDisabled keeps the exception so a
     * caller can start its resolution.
     */
    sealed interface LocationSettingsResult {
        data class ApiException(val e: com.google.android.gms.common.api.ApiException) :
            LocationSettingsResult

        data class LocationSettingsDisabled(val resolvableApiException: ResolvableApiException) :
            LocationSettingsResult
    }

    companion object {
        private val intervalDuration = 2.seconds
        private val fastestIntervalDuration = 1.seconds
        private val maxWaitDuration = 4.seconds
    }
}
