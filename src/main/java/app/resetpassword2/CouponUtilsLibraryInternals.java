package app.resetpassword2;

import containers.ItemContainer;

import flags.Flag;
import flags.Flags;

import kotlin.jvm.internal.Intrinsics;

/**
 * Library internals that were merged into CouponUtils: a Play-services measurement flag read and
 * an item count of an unidentified library container. Neither library is on the class path, so
 * this file stays out of the build.
 */
public class CouponUtilsLibraryInternals {

    public Object get() {
        Flag<Long> flag = Flags.longFlag;
        return com.google.android.gms.internal.measurement.m.w.a().c();
    }

    public static final int countItems(ItemContainer items) {
        Intrinsics.checkNotNullParameter(items, "<this>");
        return items.getItems().size();
    }
}
