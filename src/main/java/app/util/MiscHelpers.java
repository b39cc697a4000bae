/*
 * Stateless static helpers for building toString text with concatenation and StringBuilder,
 * writing Parcel data, combining hash codes, checking parameters for null and looking up Bundle
 * arguments. Each helper works only on the arguments it is given.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.dataremote2.response.caution.CautionStatementResponse;

import java.util.Iterator;
import java.util.List;

public class MiscHelpers {

    /**
     * The inflater comes from the view group's context; s is the expression text reported if the
     * result is null.
     */
    public static LayoutInflater inflaterFrom(final ViewGroup viewGroup, final String s) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, s);
        return from;
    }

    public static String concatStringBoolean(final String string, final boolean b, final String string2) {
        return string + b + string2;
    }

    /**
     * Appends value and then str, and returns the builder's whole text; for example, a builder
     * holding "Item(count=" with 3 and ")" gives "Item(count=3)".
     */
    public static String appendIntToBuilder(final StringBuilder sb, final int value, final String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendListToBuilder(final StringBuilder sb, final List list, final String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Writes the list size first so a reader knows how many items follow, then returns an iterator
     * the caller uses to write each item.
     */
    public static <T> Iterator<T> iteratorAfterWritingSize(final List<T> list, final Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void writeIntInteger(final Parcel parcel, final int value, final Integer n) {
        parcel.writeInt(value);
        // Unboxing a null n throws NullPointerException.
        parcel.writeInt((int) n);
    }

    /**
     * Checks three parameters, each paired with the name reported if it is null: str is named by
     * str2, str3 by str4 and str5 by str6.
     */
    public static void requireAllNonNull(final String str, final String str2, final String str3, final String str4, final String str5, final String str6) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
        Intrinsics.checkNotNullParameter(str5, str6);
    }

    public static void appendIntegerThree(final StringBuilder sb, final Integer value, final String str, final String str2, final String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static void appendBooleanThree(final StringBuilder sb, final String str, final String str2, final Boolean b, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(b);
        sb.append(str3);
    }

    public static void appendBooleanPair(final StringBuilder sb, final boolean b, final String str, final boolean b2, final String str2) {
        sb.append(b);
        sb.append(str);
        sb.append(b2);
        sb.append(str2);
    }

    /**
     * The class loader is set before containsKey, because that call can unparcel the bundle and
     * values of app classes need the app's loader to be read.
     */
    public static boolean containsKeyWithLoader(final Bundle bundle, final String s, final Class<?> clazz, final String key) {
        Intrinsics.checkNotNullParameter(bundle, s);
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);

    }

    /**
     * Adds n to value's hash and multiplies the sum by i, one step of a field-by-field hash; for
     * example, value 5, n 7 and i 31 give (5 + 7) * 31 = 372.
     */
    public static int hashIntCombine(final int value, final int n, final int i) {
        return (Integer.hashCode(value) + n) * i;
    }

    /**
     * The same step using the response's own hash; a null response throws NullPointerException.
     */
    public static int hashResponseCombine(final CautionStatementResponse.Notes.NoteDetailResponse noteDetailResponse, final int n, final int i) {
        return (noteDetailResponse.hashCode() + n) * i;
    }

    /**
     * Whether a navigation-args bundle holds key. The bundle gets argsClass's class loader first,
     * so Parcelable values of the app's classes can be read from it.
     */
    public static boolean hasArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
