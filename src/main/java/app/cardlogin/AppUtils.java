/*
 * Gathers unrelated static helpers alongside an AppsFlyer conversion listener. The int arrays list
 * attribute ids for navigation and OTP view styling. The methods look up a tab view by position,
 * test whether a companion object belongs to a mapped class, pick a Flow flattening operator from
 * a strategy, validate UTF-8 byte ranges and compare Kotlin type markers structurally. The UTF-8
 * methods form one chain: equals calls findInvalidUtf8, which hands unfinished trailing sequences
 * to decodeIncomplete and charset, while typesEqual and simpleTypesEqual call each other for
 * nested type arguments.
 */
package app.cardlogin;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import logging.Logger2;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping;
import kotlin.ResultKt;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;
import androidx.core.view.ViewGroupKt;

import com.appsflyer.AppsFlyerConversionListener;
import com.torronor.majica.R;
import com.torronor.majica.core.extensions.FlowOperatorsKt;
import com.torronor.majica.flowloader.FlattenStrategy;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class AppUtils implements AppsFlyerConversionListener {
    public static long lastKnownResolvedTime;
    /**
     * Attribute ids in a fixed order; values read with such an array come back indexed by
     * position, so inserting or reordering entries shifts which index holds which attribute.
     */
    public static final int[] NAV_ACTION_ATTRS = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
            R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive,
            R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] NAV_ARGUMENT_ATTRS = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] NAV_DEEP_LINK_ATTRS = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] NAV_GRAPH_ATTRS = {R.attr.startDestination};
    public static final int[] NAVIGATOR_ATTRS = {android.R.attr.label, android.R.attr.id, R.attr.route};
    public static final int[] OTP_VIEW_ATTRS = {android.R.attr.textColor, R.attr.bar_active_color, R.attr.bar_enabled,
            R.attr.bar_error_color, R.attr.bar_height, R.attr.bar_inactive_color, R.attr.bar_margin,
            R.attr.bar_margin_bottom, R.attr.bar_margin_left, R.attr.bar_margin_right, R.attr.bar_margin_top,
            R.attr.bar_success_color, R.attr.box_margin, R.attr.box_margin_bottom, R.attr.box_margin_left,
            R.attr.box_margin_right, R.attr.box_margin_top, com.appsflyer.R.attr.height, R.attr.hide_otp,
            R.attr.hide_otp_drawable, R.attr.length, R.attr.otp, R.attr.otp_box_background,
            R.attr.otp_box_background_active, R.attr.otp_box_background_error, R.attr.otp_box_background_inactive,
            R.attr.otp_box_background_success, R.attr.otp_text_size, R.attr.text_typeface, R.attr.width};

    // Returns the tab view at the given position inside the tab strip, or null if there is none.
    public static final TabLayout.TabView updateOpenGL32TextureFormats(TabLayout layout, int position) {
        // The "<this>" label marks layout as an extension-style receiver; a null layout is
        // rejected before any lookup.
        Intrinsics.checkNotNullParameter(layout, "<this>");
        // Tab views are searched for inside the layout's first child; if that child is not a
        // ViewGroup there is nothing to search and null is returned.
        View stripView = ViewGroupKt.get(layout, 0);
        ViewGroup strip;
        if (stripView instanceof ViewGroup) {
            strip = (ViewGroup) stripView;
        } else {
            strip = null;
        }
        if (strip == null) {
            return null;
        }
        Object result;
        // A position outside the strip's children makes the indexed get throw; the throwable
        // becomes a Result failure and is mapped to null at the end, so callers get null both for
        // a bad index and for a child that is not a TabView.
        try {
            View child = ViewGroupKt.get(strip, position);
            if (child instanceof TabLayout.TabView) {
                result = (TabLayout.TabView) child;
            } else {
                result = null;
            }
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        return (TabLayout.TabView) (!(result instanceof Result.Failure) ? result : null);
    }

    public static final boolean isMappedClass(ClassDescriptor descriptor) {
        // True only for a companion object whose outer class id is in CompanionObjectMapping's
        // set; a descriptor with no class id passes null to contains, and a non-companion class
        // gives false.
        if (DescriptorUtils.isCompanionObject(descriptor)) {
            Set entries = CompanionObjectMapping.INSTANCE.getClassIds();
            ClassId holder = DescriptorUtilsKt.getClassId(descriptor);
            if (CollectionsKt.contains(entries, holder != null ? holder.getOuterClassId() : null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttributionFailure(String message) {
        // Attribution errors are only logged; nothing is retried or passed back.
        Logger2.INSTANCE.log("error onAttributionFailure :  " + message);
    }

    @Override
    public void onConversionDataFail(String message) {
        Logger2.INSTANCE.log("error onAttributionFailure :  " + message);
    }

    public static final Flow flatMapWithFlattenStrategy(Flow flow, FlattenStrategy strategy, Function2 transform) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        // The branch follows the strategy's ordinal: 0 concatenates inner flows in order, 1 merges
        // them up to the default concurrency, 2 keeps only the latest inner flow, 3 uses
        // flatMapFirst. Reordering the FlattenStrategy constants changes which operator each
        // selects, and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = strategy.ordinal();
        Flow result;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    result = FlowOperatorsKt.flatMapFirst(flow, transform);
                } else {
                    result = FlowKt.flatMapLatest(flow, transform);
                }
            } else {
                result = FlowKt.flatMapMerge(flow, FlowKt.getDEFAULT_CONCURRENCY(), transform);
            }
        } else {
            result = FlowKt.flatMapConcat(flow, transform);
        }
        return result;
    }

    public static int charset(int first, int second) {
        // Packs a lead byte and one following byte into a state int: the lead must be at most -12
        // (0xF4) and the second a continuation byte, at most -65 (0xBF), otherwise -1. Shift binds
        // tighter than XOR, so the result is first ^ (second << 8).
        return first <= -12 && second <= -65 ? first ^ second << 8 : -1;
    }

    // Encodes the state of an unfinished multi-byte sequence at the end of the range.
    public static int decodeIncomplete(byte[] bytes, int index, int limit) {
        // index is one past the lead byte, so bytes[index - 1] is the lead and remaining counts
        // the bytes after it; callers pass only 0, 1 or 2, and any other count throws
        // AssertionError.
        byte first = bytes[index - 1];
        int remaining = limit - index;
        int malformed = -1;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                byte second = bytes[index];
                byte third = bytes[index + 1];
                // Two bytes after the lead: both must be continuation bytes and the lead at most
                // 0xF4; the three bytes are XORed at shifts 0, 8 and 16 into one state.
                return first <= -12 && second <= -65 && third <= -65 ? second << 8 ^ first ^ third << 16 : malformed;
            }
            return charset(first, bytes[index]);
        }
        // With nothing after the lead, the lead itself is the state, unless it is above -12 (0xF5
        // to 0xFF), which gives -1.
        return first > -12 ? -1 : (int) first;
    }

    public static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Whether the range is well-formed UTF-8.
    public static boolean equals(byte[] bytes, int index, int limit) {
        // Only a result of 0 counts, so a range ending in an unfinished sequence is not
        // well-formed here; this overloads, not overrides, Object.equals.
        return findInvalidUtf8(bytes, index, limit) == 0;
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of a trailing incomplete sequence.
    public static int findInvalidUtf8(byte[] bytes, int index, int limit) {
        // Non-negative bytes are ASCII; this loop skips the leading ASCII run before the
        // per-sequence loop.
        for (; index < limit && bytes[index] >= 0; index++) {}
        int valid = 0;
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte lead = bytes[index];
                if (lead < 0) {
                    // Two-byte lead (below 0xE0); with no byte after it the lead is returned as
                    // the state. Leads below -62 (0xC2) cover overlong 0xC0/0xC1 and stray
                    // continuation bytes, so they fall through to -1, as does a non-continuation
                    // second byte.
                    if (lead < -32) {
                        if (next >= limit) {
                            return lead;
                        }
                        if (lead >= -62) {
                            index = next + 1;
                            if (bytes[next] <= -65) {
                                continue;
                            }
                        }
                        return -1;
                    }
                    // Three-byte lead (0xE0 to 0xEF): the second byte must be a continuation byte,
                    // at least 0xA0 after 0xE0 to reject overlong forms, and below 0xA0 after 0xED
                    // to reject surrogate code points.
                    if (lead < -16) {
                        if (next < limit - 1) {
                            int afterSecond = next + 1;
                            byte second = bytes[next];
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index = afterSecond + 1;
                                if (bytes[afterSecond] > -65) {
                                    return -1;
                                }
                                continue;
                            }
                            return -1;
                        }
                        // Fewer than two bytes follow the lead, so the partial sequence is encoded
                        // as a state instead of rejected.
                        return decodeIncomplete(bytes, next, limit);
                    }
                    // Four-byte lead (0xF0 and above) with fewer than three bytes after it goes to
                    // decodeIncomplete.
                    if (next >= limit - 2) {
                        return decodeIncomplete(bytes, next, limit);
                    }
                    int afterSecond = next + 1;
                    int second = bytes[next];
                    if (second > -65) {
                        return -1;
                    }
                    // Adding 112 and the lead shifted left 28 folds the lead and second-byte range
                    // checks into one test: the sum must lie in 0 to 2^30 - 1. For lead 0xF0 the
                    // shifted lead is 0, so second 0x8F gives -1, shifted -1, rejected; for 0xF4
                    // it is 2^30, so second must be below 0x90; higher leads always fail.
                    second += 112;
                    if (second + (lead << 28) >> 30 != 0) {
                        return -1;
                    }
                    int afterThird = afterSecond + 1;
                    // Third and fourth bytes must both be continuation bytes.
                    if (bytes[afterSecond] > -65) {
                        return -1;
                    }
                    next = afterThird + 1;
                    if (bytes[afterThird] > -65) {
                        return -1;
                    }
                }
                index = next;
            }
            return valid;
        }
        return valid;
    }

    public static final boolean simpleTypesEqual(TypeSystemContext context, SimpleTypeMarker first, SimpleTypeMarker second) {
        // Cheap structural checks come first: argument count, nullable marker, whether each is a
        // definitely-not-null type, and equal constructors; any mismatch gives false.
        if (context.argumentsCount(first) == context.argumentsCount(second)
                && context.isMarkedNullable(first) == context.isMarkedNullable(second)
                && (context.asDefinitelyNotNullType(first) == null ? 1 : 0) == (context.asDefinitelyNotNullType(second) == null ? 1 : 0)
                && context.areEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))) {
            if (context.identicalArguments(first, second)) {
                return true;
            }
            int count = context.argumentsCount(first);
            for (int position = 0; position < count; position++) {
                TypeArgumentMarker firstArgument = context.getArgument(first, position);
                TypeArgumentMarker secondArgument = context.getArgument(second, position);
                // A star projection matches only another star projection; two stars are equal
                // without checking variance or type.
                if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                    return false;
                }
                if (!context.isStarProjection(firstArgument)) {
                    if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) {
                        return false;
                    }
                    // Non-star arguments need the same variance and, through typesEqual, equal
                    // types, which recurses into nested arguments.
                    if (!typesEqual(context, context.getType(firstArgument), context.getType(secondArgument))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean typesEqual(TypeSystemContext context, KotlinTypeMarker first, KotlinTypeMarker second) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        SimpleTypeMarker firstSimple = context.asSimpleType(first);
        SimpleTypeMarker secondSimple = context.asSimpleType(second);
        // Two simple types go to simpleTypesEqual; two flexible types are equal only if both their
        // lower and upper bounds are; a simple type against a flexible one, or any other mix,
        // gives false.
        if (firstSimple != null && secondSimple != null) {
            return simpleTypesEqual(context, firstSimple, secondSimple);
        }
        FlexibleTypeMarker firstFlexible = context.asFlexibleType(first);
        FlexibleTypeMarker secondFlexible = context.asFlexibleType(second);
        if (firstFlexible != null && secondFlexible != null) {
            return !simpleTypesEqual(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible))
                    || !simpleTypesEqual(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible)) ? false : equal;
        }
        return false;
    }

    @Override
    public void onAppOpenAttribution(Map map) {
        // A null map is ignored; every entry is logged as key = value.
        if (map != null) {
            Collection collection = new ArrayList<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Logger2 tree = Logger2.INSTANCE;
                Object key = entry.getKey();
                Object value = entry.getValue();
                tree.log("onAppOpen_attribute: " + key + " = " + value);
                collection.add(Unit.INSTANCE);
            }
        }
    }

    @Override
    public void onConversionDataSuccess(Map map) {
        if (map != null) {
            Collection collection = new ArrayList<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Logger2 tree = Logger2.INSTANCE;
                Object key = entry.getKey();
                Object value = entry.getValue();
                tree.log("onConversionDataSuccess: " + key + " = " + value);
                collection.add(Unit.INSTANCE);
            }
        }
    }
}
