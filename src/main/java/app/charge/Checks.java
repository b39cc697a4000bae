/*
 * Mixed static helpers. Null and argument checks throw exceptions whose stack traces start at the
 * caller, not inside this class. shouldOpenInWebView routes launching URLs by scheme type and
 * host. Charge selections and info results are copied into UI models. A few Kotlin reflection
 * helpers map collection classes. The class also serves as a Gson ObjectConstructor that makes
 * empty TreeMaps. Most helpers are static and keep no state, so the two shared instances differ
 * only in identity.
 */
package app.charge;

import android.content.Context;
import android.net.Uri;

import app.message2.LaunchingUrl;

import com.torronor.majica.R;
import com.torronor.majica.deeplink_handler.URLScheme;
import com.torronor.majica.domain.model.charge.Selection;
import com.torronor.majica.features.charge.ChargeInfoResult;
import com.torronor.majica.features.charge.OverMoney;
import com.torronor.majica.features.charge.SelectionUi;
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs;
import com.torronor.majica.uri_handler.OnNavigateToWebView;
import com.google.gson.internal.ObjectConstructor;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.UninitializedPropertyAccessException;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

/**
 *
 * Helper functions for NullPointerExceptions and IllegalArgumentExceptions
 *
 */
public final class Checks implements ObjectConstructor {
    public static final int[] NAVIGATION = {R.attr.navGraph};
    public static final int[] INTENT_FILTER = {android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
    public static final int[] GRAPH = {R.attr.graph};
    public static final Checks INSTANCE = new Checks();
    public static final int[] COLOR_FONT_SIZE = {com.appsflyer.R.attr.color, R.attr.fontSize};
    public static final int[] VideoPlayer = {R.attr.autoPlay, R.attr.enableAutomaticInitialization, R.attr.handleNetworkEvents, R.attr.videoId};
    public static final Checks DEFAULT = new Checks();

    /**
     * Throws IllegalStateException with the text "<message> must not be null", trimmed so the top
     * frame is the caller.
     */
    public static void requireStateNotNull(Object value, String message) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(message + " must not be null");
            sanitizeStackTrace(exception, Checks.class.getName());
            throw exception;
        }
    }

    /**
     * Assert that the property is not null
     *
     * @param value   The property to check
     */
    public static void requireNotNull(Object value) {
        // Throws a NullPointerException with no message.
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, Checks.class.getName());
            throw exception;
        }
    }

    public static void requireNotNullMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message + " must not be null");
            sanitizeStackTrace(exception, Checks.class.getName());
            throw exception;
        }
    }

    /**
     * Assert that the argument is not null
     *
     * @param value   The argument to check
     * @param message Error message
     */
    public static void checkParameterNotNull(Object value, String message) {
        if (value == null) {
            // The message names the method that called this check, taken from the current stack.
            NullPointerException exception = new NullPointerException(buildNullParamMessage(message));
            sanitizeStackTrace(exception, Checks.class.getName());
            throw exception;
        }
    }

    /**
     * Assert that the argument is not null
     *
     * @param value   The argument to check
     * @param message Error message
     */
    public static void checkArgumentNotNull(Object value, String message) {
        if (value == null) {
            // Same message as checkParameterNotNull, but thrown as IllegalArgumentException.
            IllegalArgumentException exception = new IllegalArgumentException(buildNullParamMessage(message));
            sanitizeStackTrace(exception, Checks.class.getName());
            throw exception;
        }
    }

    public static String buildNullParamMessage(String name) {
        // The fixed index 4 relies on an exact call depth: the runtime's stack-walking frames,
        // this method, then one check method. Calling this from any other path names a different
        // frame.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return new StringBuilder("Parameter specified as non-null is null: method ").append(caller.getClassName()).append(".")
                .append(caller.getMethodName()).append(", parameter ").append(name).toString();
    }

    /**
     * For the first SchemeType constant, CALL_APP, MOVE_PAGE, OPEN_BROWSER and SHARE give false
     * and WEB_BROWSER gives true. OTHER gives true unless its raw host is one of
     * appwebHosts and the scheme is HTTPS. Any other host throws. The second constant
     * always gives true.
     */
    public static final boolean shouldOpenInWebView(LaunchingUrl launchingUrl, OnNavigateToWebView.SchemeType schemeType) {
        checkParameterNotNull(launchingUrl, "<this>");
        checkParameterNotNull(schemeType, "schemeType");
        // Ordinal 0 inspects the URL. Ordinal 1 keeps result true and returns it unchanged. Any
        // other ordinal throws NoWhenBranchMatchedException.
        int ordinal = schemeType.ordinal();
        boolean result = true;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            URLScheme.Host host = launchingUrl.urlScheme.getHost();
            // CALL_APP, MOVE_PAGE and OPEN_BROWSER make this condition false, so control skips to
            // result = false.
            if ((areEqual(host, URLScheme.Host.CALL_APP.INSTANCE) ? true : areEqual(host, URLScheme.Host.MOVE_PAGE.INSTANCE)) ? false
                    : !areEqual(host, URLScheme.Host.OPEN_BROWSER.INSTANCE)) {
                if (areEqual(host, URLScheme.Host.WEB_BROWSER.INSTANCE)) {
                    return result;
                }
                if (host instanceof URLScheme.Host.OTHER) {
                    URLScheme.Host.OTHER.Companion companion = URLScheme.Host.OTHER.Companion;
                    // Trace: an OTHER host whose raw value is listed and whose scheme is HTTPS
                    // fails both tests, so it falls through to false. Switching the scheme to HTTP
                    // returns true.
                    if (!kotlin.collections.CollectionsKt.contains(companion.getAppwebHosts(), host.getRawValue())
                            || !areEqual(launchingUrl.urlScheme.getScheme(), URLScheme.Scheme.HttpsScheme.INSTANCE)) {
                        return result;
                    }
                } else if (!areEqual(host, URLScheme.Host.SHARE.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Throw an UninitializedPropertyAccessException
     */
    public static void throwUninitializedProperty(String property) {
        // Produces the text "lateinit property <name> has not been initialized".
        String message = "lateinit property " + property + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        sanitizeStackTrace(exception, Checks.class.getName());
        throw exception;
    }

    /**
     * Removes the frames up to and including the last one of the given class from the stack trace.
     */
    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
        // Trace: for frames [A, Checks, Checks, B] the last match is at index 2, so [B] remains.
        // With no match, the index stays −1 and the whole trace is kept.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        int lastIntrinsic = -1;

        for (int i = 0; i < size; ++i) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));
        // Returns the same throwable with the trimmed trace.
        return throwable;
    }

    public static final SelectionUi toSelectionUi(MoneyChargeInformationArgs.SelectionArgs selectionArgs) {
        // Copies the five fields in constructor order; the argument is not null-checked here.
        return new SelectionUi(selectionArgs.getLabel(), selectionArgs.getTitle(), selectionArgs.getMImageUrl(), selectionArgs.getSImageUrl(), selectionArgs.getPathOrLink());
    }

    /**
     * Maps a read-only collection class to its mutable counterpart.
     */
    public ClassDescriptor toReadOnlyClass(ClassDescriptor readOnly) {
        FqNameUnsafe fqName = DescriptorUtils.getFqName(readOnly);
        JavaToKotlinClassMap classMap = JavaToKotlinClassMap.INSTANCE;
        // The mapping is looked up by fully qualified name; a null result means the class has no
        // mutable counterpart.
        FqName mutableFqName = classMap.readOnlyToMutable(fqName);
        // Only read-only collection classes are accepted; anything else throws
        // IllegalArgumentException.
        if (mutableFqName == null) {
            throw new IllegalArgumentException("Given class " + readOnly + " is not a read-only collection");
        }
        // The class is resolved from the built-ins that own the given descriptor, so the result
        // comes from the same built-ins.
        return DescriptorUtilsKt.getBuiltIns(readOnly).getBuiltInClassByFqName(mutableFqName);
    }

    public boolean isMutableCollection(ClassDescriptor mutable) {
        checkParameterNotNull(mutable, "mutable");
        JavaToKotlinClassMap classMap = JavaToKotlinClassMap.INSTANCE;
        // The check works on the descriptor's fully qualified name, not on the descriptor itself.
        FqNameUnsafe fqName = DescriptorUtils.getFqName(mutable);
        // True only for the mutable collection classes.
        return classMap.isMutable(fqName);
    }

    public static int compareInts(int x, int y) {
        // Uses comparisons instead of x − y, so extreme values cannot overflow:
        // compareInts(Integer.MIN_VALUE, 1) gives −1. compareInts(3, 7) gives −1 and
        // compareInts(7, 7) gives 0.
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    public static final Object getEntryPoint(Context context, Class entryPoint) {
        checkParameterNotNull(context, "context");
        // Goes through the application context, so the entry point always comes from the
        // application-level component, whatever Context is passed.
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), entryPoint);
    }

    public static final boolean isRequestWithBody(String method) {
        checkParameterNotNull(method, "method");
        // The match is case-sensitive: "GET" and "HEAD" give false, while "get" or "POST" give
        // true.
        return !areEqual(method, "GET") && !areEqual(method, "HEAD");
    }

    public static ClassDescriptor mapJavaClassToBuiltIn(Checks checks, FqName fqName, KotlinBuiltIns builtIns) {
        // The Checks argument is only null-checked; fqName is not checked. The result is null when
        // no built-in mapping exists.
        Objects.requireNonNull(checks);
        checkParameterNotNull(builtIns, "builtIns");
        ClassId classId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName);
        return classId != null ? builtIns.getBuiltInClassByFqName(classId.asSingleFqName()) : null;
    }

    public static boolean areEqual(Object obj1, Object obj2) {
        // A null first argument equals only null; otherwise the first argument's equals decides.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    public static String concatStrings(String str1, Object str2) {
        // A null second argument is appended as the text null.
        return str1 + str2;
    }

    public static final SelectionUi fromSelection(Selection selection) {
        // Copies the same five fields as toSelectionUi, from the domain Selection.
        return new SelectionUi(selection.getLabel(), selection.getTitle(), selection.getMImageUrl(), selection.getSImageUrl(), selection.getPathOrLink());
    }

    public static final ChargeUiState fromChargeInfo(ChargeInfoResult chargeInfoResult, boolean isLoading) {
        checkParameterNotNull(chargeInfoResult, "chargeInfoResult");
        // Every field except isLoading is copied from the result; ChargeUiState takes them by
        // position, so the argument order below must match its constructor.
        int totalAmount = chargeInfoResult.totalAmount;
        List<Integer> chargeAmounts = chargeInfoResult.chargeAmounts;
        int balance = chargeInfoResult.balance;
        Uri cardUri = chargeInfoResult.cardUri;
        boolean isRegistered = chargeInfoResult.isRegistered;
        SelectionUi selectionUscCard = chargeInfoResult.selectionUscCard;
        SelectionUi selectionChargeMachine = chargeInfoResult.selectionChargeMachine;
        SelectionUi creditSelection = chargeInfoResult.creditSelection;
        OverMoney overMoney = chargeInfoResult.overMoney;

        return new ChargeUiState(
                totalAmount,
                chargeAmounts,
                balance,
                cardUri,
                isRegistered,
                isLoading,
                selectionUscCard,
                selectionChargeMachine,
                creditSelection,
                overMoney
        );
    }

    @Override
    public Object construct() {
        // Each call returns a new empty TreeMap; its keys need a natural ordering, or inserting
        // them throws ClassCastException.
        return new TreeMap<>();
    }


}
