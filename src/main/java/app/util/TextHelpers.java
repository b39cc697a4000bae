/*
 * Static helpers that build toString text by concatenation, read and write Parcel data, send one
 * analytics event and supply a coroutine exception pre-handler. None of them keep state. The
 * Parcel writers put counts before items so a reader can rebuild lists in the same order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.FirebaseAnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.Pair;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public class TextHelpers {

    /**
     * Reads one item from source with creator, adds it to destination and returns index + i as the
     * next loop index; for example, index 2 with i 1 gives 3.
     */
    public static int readCreatedItemInto(final Parcelable.Creator creator, final Parcel source, final ArrayList destination, final int index, final int i) {
        destination.add(creator.createFromParcel(source));
        return index + i;
    }

    /**
     * Joins two ints around a separator; for example, 3, "/" and 5 give "3/5".
     */
    public static String concatIntStringInt(final int value, final String string, final int value2) {
        return new StringBuilder().append(value).append(string).append(value2).toString();
    }

    public static String concatStringLong(final String string, final long value) {
        return string + value;
    }

    /**
     * The error is rendered by its own toString, and a null error prints as "null".
     */
    public static String concatStringError(final String string, final AppError error, final String string2) {
        return string + error + string2;
    }

    public static String concatStringsWithList(final String string, final String string2, final String string3, final List list, final String string4) {
        return string + string2 + string3 + list + string4;
    }

    public static String concatStringListString(final String string, final List list, final String string2) {
        return string + list + string2;
    }

    /**
     * function0 is rendered by its toString and is never invoked.
     */
    public static String concatStringWithFunction(final String string, final Function0 function0, final String string2) {
        return string + function0 + string2;
    }

    /**
     * Appends in argument order, whatever the names say: first str, then str3, then str2.
     */
    public static String appendThreeStrings(final StringBuilder sb, final String str, final String str3, final String str2) {
        sb.append(str);
        sb.append(str3);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendStringsWithList(final StringBuilder sb, final String str, final String str2, final List list, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Appends in argument order; for example, "Size(w=", 3, ", h=", 4 and ")" give "Size(w=3,
     * h=4)".
     */
    public static StringBuilder buildIntegerPair(final String first, final Integer second, final String middle, final Integer last, final String suffix) {
        return new StringBuilder().append(first).append(second).append(middle).append(last).append(suffix);
    }

    public static StringBuilder buildIntegerThree(final String prefix, final Integer value, final String middle, final String second, final String suffix) {
        return new StringBuilder().append(prefix).append(value).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildStringPair(final String value1, final String value2) {
        return new StringBuilder().append(value1).append(value2);
    }

    public static StringBuilder buildFiveStrings(final String str, final String str2, final String str3, final String str4, final String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Returns an iterator over a single AndroidExceptionPreHandler; any failure while creating it
     * is rethrown as ServiceConfigurationError.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Writes value and then the list size, and returns the list's iterator for writing the items;
     * a reader must read the two ints in that same order.
     */
    public static Iterator writeIntAndListIterator(final Parcel parcel, final int value, final List list) {
        parcel.writeInt(value);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * The Boolean is stored as int 1 or 0; a null b throws NullPointerException on unboxing.
     */
    public static void writeIntAndBoolean(final Parcel parcel, final int value, final Boolean b) {
        parcel.writeInt(value);
        parcel.writeInt(b ? 1 : 0);
    }

    /**
     * Sends one event whose parameter map has a single entry: the screen parameter mapped to s.
     */
    public static void sendAnalyticsEvent(final FirebaseAnalyticsScreenParam firebaseAnalyticsScreenParam, final String s, final FirebaseAnalyticsTracker firebaseAnalyticsTracker, final FirebaseAnalyticsEvent firebaseAnalyticsEvent) {
        firebaseAnalyticsTracker.track(firebaseAnalyticsEvent, MapsKt.mapOf(new Pair(firebaseAnalyticsScreenParam, s)));
    }

    public static void appendIntThreeStrings(final StringBuilder sb, final int value, final String str, final String str2, final String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * A null Boolean is appended as the text "null" rather than throwing.
     */
    public static void appendBooleanThreeStrings(final StringBuilder sb, final Boolean b, final String str, final String str2, final String str3) {
        sb.append(b);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Null Integer values are appended as "null" rather than throwing.
     */
    public static void appendIntegerPair(final StringBuilder sb, final Integer value, final String str, final Integer value2, final String str2) {
        sb.append(value);
        sb.append(str);
        sb.append(value2);
        sb.append(str2);
    }

    public static void appendStringIntString(final StringBuilder sb, final String str, final String str2, final int value, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(value);
        sb.append(str3);
    }

    /**
     * The list is appended through its toString form, followed by the three strings in argument
     * order.
     */
    public static void appendListThreeStrings(final StringBuilder sb, final List list, final String str, final String str2, final String str3) {
        sb.append(list);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

}
