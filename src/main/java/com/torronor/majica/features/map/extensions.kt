/*
 * Extension functions that put store markers on a GoogleMap and move its camera around a location.
 * addStoreMarker adds a marker with a category icon right away and can launch a job that loads a
 * remote bitmap and swaps the icon later. animateLastLocation builds bounds from a location and up
 * to two stores, then hands them to safeAnimateCamera. That function waits for awaitMapLoaded and
 * awaitNextLayoutIfNeeded before animateAsync, and each of these turns a map or view callback into
 * a suspension whose cancellation unregisters the callback or stops the animation.
 */
package com.torronor.majica.features.map

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import com.torronor.majica.R
import com.torronor.majica.domain.model.Store
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.InternalLogger
import app.auth.signinemail.ModelMapper
import app.image.BitmapTarget
import kotlin.coroutines.resume
import kotlin.time.Duration

/**
 * Returns null when addMarker gives no marker; otherwise it returns the marker and the icon job,
 * and the job is null when store.useLocalImage is true, so callers must handle both.
 */
fun GoogleMap.addStoreMarker(context: Context, scope: CoroutineScope, store: Store, imageLoader: RequestManager): Pair<Marker, Job?>? {
    val iconDrawable = ModelMapper.loadCategoryIcon(context, store.businessCategory)
    val markerSize = context.resources.getDimensionPixelSize(R.dimen.storeSearchMarkerSize)

    val markerOptions = MarkerOptions()
        .position(store.toLatLng())
        .icon(iconDrawable?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap(markerSize, markerSize)) })

    val gMarker = addMarker(markerOptions) ?: return null

    val job = if (store.useLocalImage) null
    else scope.launch {
        // Only BitmapTarget holds cont, so this suspends until the load result reaches cont
        // through it, and it is cancelled together with the launched job.
        val loaded = suspendCancellableCoroutine<Bitmap?> { cont ->
            imageLoader.asBitmap()
                .load(store.iconPathH)
                .override(markerSize, markerSize)
                .placeholder(iconDrawable)
                .error(iconDrawable)
                .dontAnimate()
                .centerCrop()
                .into(BitmapTarget(cont))
        }

        InternalLogger.file.info("loadStoreIconAsync: path=${store.iconPathM} -> $loaded")

        val loadedIcon = loaded?.let { BitmapDescriptorFactory.fromBitmap(it) }

        // A null bitmap passes a null descriptor to setIcon.
        gMarker.setIcon(loadedIcon)
    }
    return gMarker to job
}

suspend fun GoogleMap.animateLastLocation(latLng: LatLng?, stores: List<Store>, context: Context, latLngType: LatLngType, view: View) {
    InternalLogger.file.info("animateLastLocation: latLngType=$latLngType")
    // ordinal 1 only moves the camera; ordinals 0 and 2 fit the camera to the nearby stores
    when (latLngType.ordinal) {
        // The empty branch falls through to the bounds fitting below.
        0, 2 -> {
        }

        1 -> {
            if (latLng != null) {
                moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            return
        }

        else -> return
    }

    if (latLng == null) {
        return
    }

    // With no stores the camera centres on latLng at zoom 0 with no tilt or bearing.
    if (stores.isEmpty()) {
        animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 0f, 0f, 0f)), null)
        return
    }

    // The marker size is reused as the bounds padding in pixels, which keeps markers at the edges
    // fully visible.
    val leftPx = context.resources.getDimensionPixelSize(R.dimen.storeSearchMarkerSize)

    // Gives -1 when no store has a positive distance; getOrNull(-1) is then null and getOrNull(0)
    // picks the first store, so one store is still used.
    val first = stores.indexOfFirst {
        val distance = it.distance
        distance != null && distance > 0.0
    }

    InternalLogger.file.info("animateLastLocation: index=$first, stores.size=${stores.size}")

    // each store point is mirrored around latLng so that latLng stays in the middle of the bounds
    val storeLatLng1 = stores.getOrNull(first)?.toLatLng()
    // Example: latLng (10, 20) and a store at (11, 22) give the mirror point (9, 18), so the
    // bounds span 9–11 and 18–22 with latLng at their centre.
    val latLng2 = storeLatLng1
        ?.let { l -> LatLng(2 * latLng.latitude - l.latitude, 2 * latLng.longitude - l.longitude) }

    val storeLatLng2 = stores.getOrNull(first + 1)?.toLatLng()
    val latLng3 = storeLatLng2
        ?.let { l -> LatLng(2 * latLng.latitude - l.latitude, 2 * latLng.longitude - l.longitude) }

    // Because stores is not empty here, at least one store and its mirror are added, so the list
    // holds three or five points; toLatLng throws if a chosen store lacks coordinates.
    val latLngs = arrayListOf<LatLng>().apply {
        add(latLng)
        storeLatLng1?.let { add(it) }
        latLng2?.let { add(it) }
        storeLatLng2?.let { add(it) }
        latLng3?.let { add(it) }
    }

    InternalLogger.file.info("animateLastLocation: latLngs.size=${latLngs.size}, latLngs=${latLngs}")

    delay(100)
    val bounds = LatLngBounds.builder().apply { latLngs.forEach { include(it) } }.build()
    val update = CameraUpdateFactory.newLatLngBounds(bounds, leftPx)
    safeAnimateCamera(update, view)
}

suspend fun View.awaitNextLayoutIfNeeded() {
    // Returns at once when the view has been laid out and no new layout is pending; otherwise it
    // waits for the next layout change.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) return
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                // The listener removes itself before resuming, so a later layout pass cannot
                // resume cont a second time.
                v.removeOnLayoutChangeListener(this)
                cont.resume(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    }
}

suspend fun GoogleMap.safeAnimateCamera(
    update: CameraUpdate,
    view: View
) {
    try {
        // With times = 2 the loop makes one guarded attempt and waits a zero delay, since factor 0
        // keeps currentDelay at zero; failures there are swallowed and the final attempt below has
        // its errors logged by the outer catch, while cancellation is always rethrown.
        val times = 2
        val maxDelay = Duration.INFINITE
        val factor = 0.0
        var currentDelay = Duration.ZERO
        // every attempt but the last one is retried after a delay unless it was cancelled
        repeat(times - 1) {
            try {
                awaitMapLoaded()
                view.awaitNextLayoutIfNeeded()
                animateAsync(update)
                InternalLogger.file.info("safeAnimateCamera: success")
                return
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).coerceAtMost(maxDelay)
        }
        awaitMapLoaded()
        view.awaitNextLayoutIfNeeded()
        animateAsync(update)
        InternalLogger.file.info("safeAnimateCamera: success")
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        InternalLogger.file.err(e, "safeAnimateCamera: google map animate camera failed")
    }
}

/**
 * Resumes on both finish and cancel, so callers cannot tell a completed animation from one that
 * was interrupted; the isActive checks skip resuming a coroutine that is already cancelled.
 */
suspend fun GoogleMap.animateAsync(update: CameraUpdate) {
    suspendCancellableCoroutine<Unit> { cont ->
        animateCamera(update, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                if (cont.isActive) cont.resume(Unit)
            }

            override fun onCancel() {
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { InternalLogger.file.info("stopAnimation"); stopAnimation() }
    }
}

suspend fun GoogleMap.awaitMapLoaded() {
    suspendCancellableCoroutine<Unit> { cont ->
        val removeCb: (Throwable?) -> Unit = {
            InternalLogger.file.info("removeCb")
            setOnMapLoadedCallback(null)
        }
        // The callback clears itself before resuming, and cancellation runs the same removeCb, so
        // no loaded callback stays registered after this returns.
        setOnMapLoadedCallback {
            removeCb(null)
            cont.resume(Unit)
            InternalLogger.file.info("awaitMapLoaded")
        }
        cont.invokeOnCancellation(removeCb)
    }
}

/**
 * Throws IllegalStateException when latitude or longitude is null.
 */
fun Store.toLatLng() = LatLng(
    checkNotNull(latitude) { "it.latitude is null" }.toDouble(),
    checkNotNull(longitude) { "it.longitude is null" }.toDouble()
)
