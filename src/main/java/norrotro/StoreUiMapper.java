/*
 * Bundles static attribute-id arrays, three named tokens and two shared instances with small
 * implementations of several interfaces. The static block fills every constant once, at class
 * load, and creates two separate StoreUiMapper objects for mapperInstance and pool. The instance
 * methods do not touch this class's statics or each other. d passes a ByteBuffer and a file to a
 * helper and reports whether that finished without IOException. e supplies a new ArrayDeque, f
 * always throws, h returns -1, a does nothing and b only null-checks its argument.
 */
package norrotro;

import android.util.Log;

import bn.t_2;

import com.torronor.majica.R;
import com.google.gson.internal.j_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collection;

import kd.h_2;

import kotlin.collections.CollectionsKt___CollectionsKt;

import ql.l_2;

/**
 * Holds shared attribute arrays and tokens and serves several unrelated interfaces.
 *
 * Library internals merged into one class (Glide's byte-buffer encoder and pool factory,
 * kotlinx.coroutines' symbols, kotlin-reflect's type checker, Maps and SwipeRefreshLayout
 * attribute arrays) under obfuscated interface names; nothing in the app uses them, so this file
 * stays out of the build. The app's Store.toStoreUi that stood here is in StoreUiMapping.kt.
 */
public final class StoreUiMapper implements y1.a_2, j_2, kd.a_2, l_2 {
    public static final t_2 retryAtomic;
    public static StoreUiMapper instance;
    public static final int[] swipeRefreshAttrs;
    public static final int[] MAP_ATTRS;

    public static final t_2 resumeToken;
    public static final int[] webAttrs;
    public static final t_2 noDecision;
    public static final StoreUiMapper mapperInstance;
    public static final StoreUiMapper pool;

    static {
        webAttrs = new int[]{R.attr.backgroundWeb};
        // The order of these ids fixes each id's position in the array, and any code that reads
        // the array by position depends on that order.
        MAP_ATTRS = new int[]{
                R.attr.ambientEnabled, R.attr.backgroundColor, R.attr.cameraBearing, R.attr.cameraMaxZoomPreference,
                R.attr.cameraMinZoomPreference, R.attr.cameraTargetLat, R.attr.cameraTargetLng,
                R.attr.cameraTilt, R.attr.cameraZoom, R.attr.latLngBoundsNorthEastLatitude, R.attr.latLngBoundsNorthEastLongitude,
                R.attr.latLngBoundsSouthWestLatitude, R.attr.latLngBoundsSouthWestLongitude, R.attr.liteMode, R.attr.mapId,
                R.attr.mapType, R.attr.uiCompass, R.attr.uiMapToolbar, R.attr.uiRotateGestures, R.attr.uiScrollGestures,
                R.attr.uiScrollGesturesDuringRotateOrZoom, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures,
                R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        swipeRefreshAttrs = new int[]{R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
        resumeToken = new t_2("RESUME_TOKEN");
        retryAtomic = new t_2("RETRY_ATOMIC");
        noDecision = new t_2("NO_DECISION");
        // Two distinct instances are created, so mapperInstance and pool never refer to the same
        // object.
        StoreUiMapper first = new StoreUiMapper();
        mapperInstance = first;
        StoreUiMapper second = new StoreUiMapper();
        pool = second;
    }

    public lm.t_2 f(Collection types) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(types, "types");
        // Always throws, so no caller ever receives an lm.t_2 value; a null types argument fails
        // the null check first, before the message is built from the collection.
        throw new AssertionError(new StringBuilder("There should be no intersection type in existing descriptors, but found: ").append(CollectionsKt___CollectionsKt.v0(types, null, null, null, null, 63)).toString());
    }

    @Override
    public void a(zk.c descriptor) {
    }

    @Override
    public void b(zk.c classDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
    }

    @Override
    public Object h(h_2 task) {
        Object sentinel = jh.j_2.b;
        // The result is always the boxed Integer -1, whatever task is passed.
        return -1;
    }
    @Override
    public Object e() {
        // Each call returns a new empty deque, so no two callers share one.
        return new ArrayDeque();
    }

    @Override
    public boolean d(Object data, File file, y1.d_2 options) {
        // The cast is unchecked, so data that is not a ByteBuffer throws ClassCastException before
        // anything is written.
        ByteBuffer buffer = (ByteBuffer) data;

        boolean written;
        try {
            u2.a_2.d(buffer, file);
            written = true;
        } catch (IOException e) {
            // Only IOException is caught, and it turns into a false result; the message is logged
            // only when Log.DEBUG (level 3) is enabled for this tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", (Throwable) e);
            }

            written = false;
        }

        return written;
    }

    public StoreUiMapper() {
    }

}
