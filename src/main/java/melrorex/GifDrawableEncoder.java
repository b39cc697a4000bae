/*
 * A single class implements several unrelated callback interfaces, with four separate shared
 * instances and a CLOSED marker constant. Its code formats a seconds count as minutes and seconds,
 * writes a GIF drawable's bytes to a file and reports the SOURCE encode strategy. It also builds a
 * flexible or raw type from two bounds, and its lock and unlock do nothing.
 */
package melrorex;

import a2.k_2;

import android.util.Log;

import bn.t_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.internal.measurement.d0_2;

import fd.e2_2;
import fd.f2_2;
import fd.g2_2;

import hm.m;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import km.h_2;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;

import lm.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class GifDrawableEncoder implements y1.f_2, e2_2, h_2, m, rm.a_2.c {
    public static final t_2 CLOSED = new t_2("CLOSED");

    public static final GifDrawableEncoder defaultInstance = new GifDrawableEncoder();

    public static final GifDrawableEncoder flexibleInstance = new GifDrawableEncoder();
    public static final GifDrawableEncoder encoderInstance = new GifDrawableEncoder();

    public static final GifDrawableEncoder sharedInstance = new GifDrawableEncoder();

    public static final String formatDuration(final float durationInSeconds) {
        // Both parts truncate toward zero: 125.7 gives minutes 2 and seconds 5, printed as 2:05.
        // 3600 gives 60:00, because minutes are never folded into hours.
        final int minutes = (int) (durationInSeconds / 60);
        final int seconds = (int) (durationInSeconds % 60);

        final String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    @Override
    public Object a() {
        f2_2<Long> delayable = g2_2.b;
        return d0_2.w.a().c();
    }

    @Override
    public Iterable b(Object member) {
        return ((CallableMemberDescriptor) member).a().f();
    }

    @Override
    public EncodeStrategy c(y1.d_2 options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean d(Object data, File file, y1.d_2 options) {
        // Passes a read-only view of the drawable's data buffer, which has its own position, so
        // the write neither moves the source buffer's position nor changes its contents.
        l2.c drawable2 = (l2.c) ((k_2) data).get();

        try {
            u2.a_2.d(drawable2.v.a.a.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException ex) {
            // An IOException becomes a false result, and the warning is logged only when the
            // GifEncoder tag is enabled at WARN level (5).
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
            }
            return false;
        }
    }

    @Override
    public lm.t_2 e(ProtoBuf$Type proto, String flexibleId, lm.x lowerBound, lm.x upperBound) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        // Only the platform-type id is accepted. Any other id returns o_2.d applied to a message
        // naming the id and both bounds.
        if (!Intrinsics.areEqual(flexibleId, "kotlin.jvm.PlatformType")) {
            return o_2.d("Error java flexible type with id: " + flexibleId + ". (" + lowerBound + ".." + upperBound + ')');
        }
        return proto.g(JvmProtoBuf.g) ? new RawTypeImpl(lowerBound, upperBound) : KotlinTypeFactory.c(lowerBound, upperBound);
    }

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
