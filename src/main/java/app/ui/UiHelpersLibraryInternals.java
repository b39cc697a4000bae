// Decompiled library internals that stood in app.ui.UiHelpers beside the app's two mappers (MDC
// screen args, coupon tab): PageIndicatorView's item offsets and attributes, androidx core's
// colour, font and gradient attributes, OkHttp's task-runner log line and duration format, a text
// reader, navigation's destination hierarchy match, kotlin-reflect's type checker state, Hilt's
// component unwrapping, androidx transition's view visibility, and the library interfaces
// (measurement flag supplier, Firebase component factory) that the merged class implemented.
// Nothing in the app calls them, and they name obfuscated library members, so this file stays out
// of the build.

package app.ui;

import android.util.Log;
import android.view.View;

import androidx.navigation.NavDestination;

import com.torronor.majica.R;
import com.google.android.gms.internal.measurement.m;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import flags.Flag;
import flags.Flags;
import flags.ValueSupplier;

import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.logging.Logger;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;

import typechecker.TypeCheckerState;

import values.ValueHolder;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import pageindicator.Indicator;
import components.GeneratedComponent;
import components.GeneratedComponentManager;
import registry.ComponentContainer;
import registry.ComponentFactory;
import tasks.NamedRunnable;
import tasks.TaskQueue;
import tasks.TaskRunner;
import refiner.KotlinTypeRefiner;
import typesystem.TypeSystemContexts;

/**
 * Holds static helpers for page indicator geometry, duration and log formatting, text reading,
 * component unwrapping and reflective view visibility, and also serves as a ValueSupplier and
 * ComponentFactory; the two instances below share all the static state.
 */
final class UiHelpersLibraryInternals implements ValueSupplier, ComponentFactory {

    /**
     * Cached reflective handle to View.mViewFlags; it stays null when the lookup failed, and
     * viewFlagsFieldLooked stops the lookup from being tried again.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldLooked;
    public static AppUtils sharedHelper;


    public static final UiHelpersLibraryInternals defaultInstance = new UiHelpersLibraryInternals();
    public static final UiHelpersLibraryInternals emptyInstance = new UiHelpersLibraryInternals();

    public static final int[] pagerIndicatorStyleable = new int[] {
            R.attr.piv_animationDuration,
            R.attr.piv_animationType,
            R.attr.piv_autoVisibility,
            R.attr.piv_count,
            R.attr.piv_dynamicCount,
            R.attr.piv_fadeOnIdle,
            R.attr.piv_idleDuration,
            R.attr.piv_interactiveAnimation,
            R.attr.piv_orientation,
            R.attr.piv_padding,
            R.attr.piv_radius,
            R.attr.piv_rtl_mode,
            R.attr.piv_scaleFactor,
            R.attr.piv_select,
            R.attr.piv_selectedColor,
            R.attr.piv_strokeWidth,
            R.attr.piv_unselectedColor,
            R.attr.piv_viewPager
    };


    public static final int[] colorAlphaStyleable = new int[] {
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            com.appsflyer.R.attr.alpha,
            R.attr.lStar
    };

    public static final int[] fontProviderStyleable = new int[] {
            com.appsflyer.R.attr.fontProviderAuthority,
            com.appsflyer.R.attr.fontProviderCerts,
            com.appsflyer.R.attr.fontProviderFetchStrategy,
            com.appsflyer.R.attr.fontProviderFetchTimeout,
            com.appsflyer.R.attr.fontProviderPackage,
            com.appsflyer.R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    public static final int[] fontStyleable = new int[] {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            com.appsflyer.R.attr.font,
            com.appsflyer.R.attr.fontStyle,
            com.appsflyer.R.attr.fontVariationSettings,
            com.appsflyer.R.attr.fontWeight,
            com.appsflyer.R.attr.ttcIndex
    };

    public static final int[] gradientStyleable = new int[] {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
    };

    public static final int[] colorOffsetStyleable = new int[] {
            android.R.attr.color,
            android.R.attr.offset
    };


    /**
     * Logs at FINE a line made of the queue name, then the label left-justified and space-padded
     * to 22 characters, then a colon and the task name; for queue Q, label "run" and task T it
     * reads "Q run" plus 19 spaces, then ": T".
     */
    public static final void log(NamedRunnable runnable, TaskQueue taskQueue, String str) {
        Objects.requireNonNull(TaskRunner.Companion);
        Logger logger = TaskRunner.logger;
        StringBuilder sb = new StringBuilder();
        sb.append(taskQueue.name);
        sb.append(' ');
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        sb.append(format);
        sb.append(": ");
        sb.append(runnable.name);
        logger.fine(sb.toString());
    }

    /**
     * Returns the centre offset of the dot at position along the main axis: each dot adds radius
     * plus half the padding before its centre, and radius, spacing and half the padding after it,
     * with padding halved by integer division so 9 acts like 8. With count 3, radius 6, padding 8
     * and spacing 4, positions 0, 1 and 2 give 10, 34 and 58. A position outside 0..count-1
     * returns the row end, 72, plus one diameter (84) under DROP.
     */
    public static int getItemOffset(Indicator indicator, int position) {
        int count = indicator.count;
        int radius = indicator.radius;
        int padding = indicator.padding;
        int spacing = indicator.spacing;
        int x = 0;
        for (int i = 0; i < count; i++) {
            int halfPadding = padding / 2;
            int y = radius + halfPadding + x;
            if (position == i) {
                return y;
            }
            x = radius + spacing + halfPadding + y;
        }
        return indicator.getAnimationType() == AnimationType.DROP ? x + radius * 2 : x;
    }

    /**
     * A null indicator gives 0. Horizontally the value is the dot's offset from getItemOffset;
     * vertically it is the radius, tripled for DROP. In both cases offsetX is then added.
     */
    public static int getWidth(Indicator indicator, int position) {
        int radius = 0;

        int width;
        if (indicator != null) {
            if (indicator.getOrientation() == Orientation.HORIZONTAL) {
                radius = width = getItemOffset(indicator, position);
            } else {
                width = indicator.radius;
                if (indicator.getAnimationType() == AnimationType.DROP) {
                    width *= 3;
                }
            }
            radius = width + indicator.offsetX;
        }
        return radius;
    }

    /**
     * Mirror of getWidth on the other axis: vertical uses the dot's offset, horizontal uses the
     * radius (tripled for DROP), and offsetY is added; a null indicator gives 0.
     */
    public static int getHeight(Indicator indicator, int position) {
        int radius = 0;

        int height;
        if (indicator != null) {
            if (indicator.getOrientation() == Orientation.HORIZONTAL) {
                height = indicator.radius;
                if (indicator.getAnimationType() == AnimationType.DROP) {
                    height *= 3;
                }
            } else {
                radius = height = getItemOffset(indicator, position);
            }
            radius = height + indicator.offsetY;
        }
        return radius;
    }

    /**
     * Reads in 8192-char chunks until read returns a negative count, so an empty reader yields an
     * empty string; the reader is not closed here. Any throwable, checked ones included, is
     * rethrown unchanged through sneakyThrow.
     */
    public static final String readAll(Reader reader) {
        try {
            StringWriter writer = new StringWriter();

            char[] buffer = new char[8192];

            while (true) {
                int count = reader.read(buffer);
                if (count < 0) {
                    break;
                }
                writer.write(buffer, 0, count);
            }

            String output = writer.toString();
            Intrinsics.checkNotNullExpressionValue(output, "buffer.toString()");
            return output;

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }



    @Override
    public Object getAppVersion() {
        Flag<Long> flag = Flags.longFlag;
        return (int) m.w.a().f();
    }

    /**
     * True only when getValue returns null; a null holder fails the parameter check first.
     */
    public static final boolean hasNoValue(ValueHolder mdcLog) {
        Intrinsics.checkNotNullParameter(mdcLog, "<this>");
        return mdcLog.getValue() == null;
    }

    /**
     * Walks each destination produced by NavDestination.E.c for this one and returns true at the
     * first whose C equals id, or false when the sequence ends without a match.
     */
    public static final boolean hasAncestorWithId(NavDestination navDestination, int id) {
        Intrinsics.checkNotNullParameter(navDestination, "<this>");
        Iterator handle = NavDestination.E.c(navDestination).iterator();
        do {
            if (!handle.hasNext()) {
                return false;
            }
        }
        while (((NavDestination) handle.next()).C != id);

        return true;
    }



    /**
     * Checks the three object arguments for null before building the state, so a null fails at
     * once with the parameter's name.
     */
    public static final TypeCheckerState newTypeCheckerState(boolean errorTypesEqualToAnything, boolean stubTypesEqualToAnything, kotlin.reflect.jvm.internal.impl.types.checker.a_2 typeSystemContext, KotlinTypePreparator kotlinTypePreparator, KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(typeSystemContext, "typeSystemContext");
        Intrinsics.checkNotNullParameter(kotlinTypePreparator, "kotlinTypePreparator");
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return new TypeCheckerState(errorTypesEqualToAnything, stubTypesEqualToAnything, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner);
    }

    /**
     * Each set bit in mask replaces one argument with its default: 2 sets
     * stubTypesEqualToAnything, 4 the DEFAULT context, 8 the a_2.w preparator and 16 the Default
     * refiner. Bit 1 changes nothing, so errorTypesEqualToAnything is always used as passed. Mask
     * 24, for example, keeps the first three arguments and defaults the last two.
     */
    public static TypeCheckerState createTypeCheckerState(boolean errorTypesEqualToAnything, boolean stubTypesEqualToAnything, kotlin.reflect.jvm.internal.impl.types.checker.a_2 typeSystemContext, KotlinTypePreparator kotlinTypePreparator, KotlinTypeRefiner kotlinTypeRefiner, int mask) {
        if ((mask & 2) != 0) {
            stubTypesEqualToAnything = true;
        }

        if ((mask & 4) != 0) {
            typeSystemContext = TypeSystemContexts.DEFAULT;
        }

        if ((mask & 8) != 0) {
            kotlinTypePreparator = KotlinTypePreparator.a_2.w;
        }

        if ((mask & 16) != 0) {
            kotlinTypeRefiner = KotlinTypeRefiner.Default.INSTANCE;
        }

        return newTypeCheckerState(errorTypesEqualToAnything, stubTypesEqualToAnything, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner);
    }

    /**
     * Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero:
     * integer division truncates toward zero, so half a unit is added for positive values and
     * subtracted for negative ones. The switch points sit half a unit below 1000 so rounding never
     * prints 1000 µs or 1000 ms: 999499 ns gives 999 µs, 999500 ns gives 1 ms and 1500000 ns gives
     * 2 ms. Zero prints 0 µs.
     */
    public static final String formatDuration(long ns) {
        String value;
        if (ns <= -999500000) {
            StringBuilder sb = new StringBuilder();
            sb.append((ns - 500000000) / 1000000000);
            // The trailing space makes " s " as wide as " ms" and " µs", so the units line up.
            sb.append(" s ");
            value = sb.toString();
        } else if (ns <= -999500) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append((ns - 500000) / 1000000);
            sb2.append(" ms");
            value = sb2.toString();
        } else if (ns <= 0) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append((ns - 500) / 1000);
            sb3.append(" \u00b5s");
            value = sb3.toString();
        } else if (ns < 999500) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append((ns + 500) / 1000);
            sb4.append(" \u00b5s");
            value = sb4.toString();
        } else if (ns < 999500000) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append((ns + 500000) / 1000000);
            sb5.append(" ms");
            value = sb5.toString();
        } else {
            StringBuilder sb6 = new StringBuilder();
            sb6.append((ns + 500000000) / 1000000000);
            sb6.append(" s ");
            value = sb6.toString();
        }

        // Right-justifies to at least six characters, so "2 ms" becomes "  2 ms"; longer values
        // are not cut.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Returns the holder cast to componentClass when it is a component, and follows a manager's
     * generatedComponent recursively through any number of managers. Otherwise it throws
     * IllegalStateException naming the holder's class. A component of the wrong type fails the
     * cast, and a null holder reaches getClass and throws NullPointerException.
     */
    public static Object unwrapComponent(Object holder, Class componentClass) {
        if (holder instanceof GeneratedComponent)
            return componentClass.cast(holder);
        if (holder instanceof GeneratedComponentManager)
            return unwrapComponent(((GeneratedComponentManager) holder).generatedComponent(), componentClass);
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[] { holder
                        .getClass(), GeneratedComponent.class, GeneratedComponentManager.class }));
    }


    /**
     * Picks the size along the orientation, using getWidth when horizontal and getHeight
     * otherwise, so the result is the dot's offset from getItemOffset plus offsetX or offsetY.
     * With the getItemOffset example and offsetX 0, position 1 gives 34; a null indicator gives 0.
     */
    public static int getItemSize(Indicator indicator, int position) {
        int size = 0;

        if (indicator != null) {
            if (indicator.getOrientation() == Orientation.HORIZONTAL) {
                size = getWidth(indicator, position);
            } else {
                size = getHeight(indicator, position);
            }
        }

        return size;
    }

    @Override
    public Object getComponents(ComponentContainer container) {
        // Delegates to the registrar's component lambda with the given container.
        return FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(container);
    }


    // Writes the visibility bits of the view's private mViewFlags through reflection.
    public void setVisibility(View view, int visibility) {

        // The flag is set even when the field is missing, so a failed lookup is not retried and
        // later calls skip the write.
        if (!viewFlagsFieldLooked) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldLooked = true;
        }

        if (viewFlagsField != null) {
            try {
                int fieldValue = viewFlagsField.getInt(view);
                // Clears bits 0xc of the flags and ORs in visibility, so flags 15 with visibility
                // 8 become 11. Bits of visibility outside 0xc are ORed in as well, and an
                // IllegalAccessException leaves the flags untouched.
                viewFlagsField.setInt(view, (fieldValue & ~0xc) | visibility);
            } catch (IllegalAccessException e) {
            }
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked or not, leaves here without
        // a throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
