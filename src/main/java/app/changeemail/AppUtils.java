package app.changeemail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.s_2;

import kotlin.jvm.internal.Intrinsics;
import app.classkey.VersionCheck;
import com.bumptech.glide.RequestManager;
import app.storesearch2.DistanceComparator;

import buffer.ExternalConnectorDataSource;

import cache.ClassValueCache;

import callers.BoxingCaller;
import callers.Caller;
import callers.CallerImpl;

import classes.ClassId;

import collections.CollectionUtils;
import collections.CollectionsFlags;

import com.bumptech.glide.Glide;
import com.torronor.majica.R;
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment;
import com.torronor.majica.domain.model.message.MessagesResult;
import com.torronor.majica.domain2.model.caution.Link;
import com.torronor.majica.domain2.model.caution.NoteDetail;
import com.torronor.majica.domain2.model.mypage.Profile;
import com.torronor.majica.domain2.model.mypage.Sns;
import com.torronor.majica.domain2.model.mypage.SnsBanner;
import com.torronor.majica.domain2.model.mypage.SnsInfo;
import com.torronor.majica.domain2.model.mypage.SnsNotes;
import com.torronor.majica.domain2.model.mypage.SocialInfo;
import com.torronor.majica.domain2.model.mypage.SubCategory;
import com.torronor.majica.features.security.sms.LinkUI;
import com.torronor.majica.features.security.sms.NoteDetailUI;
import com.torronor.majica.navigator.args.LinkArg;
import com.torronor.majica.navigator.args.NoteDetailArgs;
import com.torronor.majica.navigator.args.ProfileArgs;
import com.torronor.majica.navigator.args.SnsArgs;
import com.torronor.majica.navigator.args.SnsBannerArgs;
import com.torronor.majica.navigator.args.SnsInfoArgs;
import com.torronor.majica.navigator.args.SnsNotesArgs;
import com.torronor.majica.navigator.args.SocialInfoArgs;
import com.torronor.majica.navigator.args.SubCategoryArgs;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.PropertyDescriptor;
import descriptors.PropertyGetterDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.ValueParameterDescriptor;

import kotlin.jvm.functions.Function1;

import inlineclass.InlineClassUtils;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.text.Regex;

import logging.LoggerHolder;

import mapping.JavaClassMapper;

import messages.MessageItem;

import navigation.MyPageMenuNavDirections;
import navigation.RedirectUrlRemoteDataSource;

import reflection.ClassIdImpl;
import reflection.ClassReflector;



import scopes.ScopeCollection;

import text.TextUtils;

import types.HoldCouponBinding;
import types.TypeConstructor;

import values.ValueConverter;
import values.ValueRegistry;

/**
 * Static helpers for inline class reflection, collection handling, view setup, and mapping domain
 * models to navigation arguments.
 */
public final class AppUtils {
    public static Thread thread;

    /**
     * Index order is fixed. nameIdTagAttrs holds name, id and tag at 0, 1 and 2, while
     * nameTagAttrs holds name at 0 and tag at 1. Values read by position must follow this order.
     */
    public static final int[] nameIdTagAttrs;
    public static final int[] nameTagAttrs;

    static {
        int[] nameIdTag = new int[3];
        nameIdTag[0] = android.R.attr.name;
        nameIdTag[1] = android.R.attr.id;
        nameIdTag[2] = android.R.attr.tag;
        nameIdTagAttrs = nameIdTag;
        int[] nameTag = new int[2];
        nameTag[0] = android.R.attr.name;
        nameTag[1] = android.R.attr.tag;
        nameTagAttrs = nameTag;
    }

    public AppUtils() {
    }

    /**
     * Accepts only a key of exactly 32 bytes. Any other length, empty included, throws
     * IllegalArgumentException before s_2 is built.
     */
    public AppUtils(byte[] generated) {
        if (generated.length != 32) {
            throw new IllegalArgumentException(
                    String.format("Given public key's length is not %s.", 32));
        }
        new s_2(generated, generated.length);
    }

    /**
     * Boxes a Boolean value into a Byte.
     *
     * @param booleanValue The Boolean to box.
     * @return A Byte representation of the Boolean (0 for false, 1 for true,
     *         -1 for null).
     */
    public static byte booleanToByte(Boolean booleanValue) {
        // Round trip with byteToBoolean: null goes to -1 and back to null, true to 1 and back,
        // false to 0 and back.
        if (booleanValue == null) {
            return -1; // Representation for null
        } else {
            return (byte) (booleanValue ? 1 : 0);
        }
    }

    /**
     * Unboxes a Byte value back into a Boolean.
     *
     * @param byteValue The Byte to unbox.
     * @return A Boolean representation (false for 0, true for 1, null for any other value).
     */
    public static Boolean byteToBoolean(byte byteValue) {
        // Any byte other than 0 or 1, such as 2, also reads as null.
        switch (byteValue) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.TRUE;
            default:
                return null;
        }
    }

    /**
     * Returns its argument so the check can sit inside an expression. The message carries the
     * index of the null value.
     */
    public static Object checkNotNullAt(Object t, int i) {
        if (t == null) {
            throw new NullPointerException("at index " + i);
        }
        return t;
    }

    /**
     * Returns obj unchanged in three cases: the descriptor is a PropertyDescriptor that
     * InlineClassUtils reports as an underlying property, the receiver type is missing, or the
     * receiver type is not an inline class. Otherwise it invokes the inline class's "unbox-impl"
     * method on obj and returns the result.
     */
    public static final Object unboxInlineValue(Object obj, CallableMemberDescriptor descriptor) {
        try {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            if (!(descriptor instanceof PropertyDescriptor) || !InlineClassUtils.isUnderlyingProperty(
                    (PropertyGetterDescriptor) descriptor)) {
                HoldCouponBinding underlyingOrExpandedType = getUnderlyingOrExpandedType(descriptor);
                if (underlyingOrExpandedType != null) {
                    Class classOfType = classOfType(underlyingOrExpandedType);
                    if (classOfType != null) {
                        return getUnboxMethod(classOfType, descriptor).invoke(obj);
                    }
                }
                return obj;
            }
            return obj;
        } catch (Throwable th) {
            // Every failure leaves through rethrow without being wrapped, including the checked
            // exceptions Method.invoke can raise.
            throw rethrow(th);
        }
    }

    /**
     * Looks only at methods declared on cls itself named "unbox-impl". When none exists, a
     * KotlinReflectionInternalError names both the class and the descriptor.
     */
    public static final Method getUnboxMethod(Class cls, CallableMemberDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl");
            Intrinsics.checkNotNullExpressionValue(declaredMethod,
                    "{\n        getDeclaredMet\u2026LINE_CLASS_MEMBERS)\n    }");
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            StringBuilder message = new StringBuilder("No unbox method found in inline class: ");
            message.append(cls);
            message.append(" (calling ");
            message.append(descriptor);
            message.append(')');
            throw new KotlinReflectionInternalError(message.toString());
        }
    }

    /**
     * Picks the receiver type in this order: first the extension receiver's type. Failing that, if
     * there is a dispatch receiver, it uses that receiver's type for b_2 descriptors and the
     * containing class's default type for all others. Returns null when there is no receiver, or
     * when the container is not a ClassDescriptor.
     */
    public static final HoldCouponBinding getUnderlyingOrExpandedType(
            CallableMemberDescriptor callableMemberDescriptor) {
        ReceiverParameterDescriptor extensionReceiver = callableMemberDescriptor.u0();
        ReceiverParameterDescriptor dispatchReceiver = callableMemberDescriptor.m0();
        HoldCouponBinding type = null;
        if (extensionReceiver != null) {
            type = extensionReceiver.getType();
        } else if (dispatchReceiver != null) {
            if (callableMemberDescriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.b_2) {
                type = dispatchReceiver.getType();
            } else {
                DeclarationDescriptor containing = callableMemberDescriptor.c_4();
                ClassDescriptor classDescriptor;
                if (containing instanceof ClassDescriptor) {
                    classDescriptor = (ClassDescriptor) containing;
                } else {
                    classDescriptor = null;
                }
                if (classDescriptor != null) {
                    type = classDescriptor.getDefaultType();
                }
            }
        }
        return type;
    }

    /** Returns the Java class of an inline class declaration, or null for any other declaration. */
    public static final Class toInlineClass(DeclarationDescriptor declaration) {
        Class cls;
        if (declaration instanceof ClassDescriptor && InlineClassUtils.isInlineClass(declaration)) {
            ClassDescriptor classDescriptor = (ClassDescriptor) declaration;
            cls = JavaClassMapper.toJavaClass(classDescriptor);
            if (cls == null) {
                throw new KotlinReflectionInternalError(new StringBuilder("Class object for the class ")
                        .append(classDescriptor.getName()).append(" cannot be found (classId=")
                        .append(DescriptorUtilsKt.f((ClassifierDescriptor) declaration)).append(')').toString());
            }
        } else {
            cls = null;
        }
        return cls;
    }

    /**
     * Null when the type's classifier, possibly null itself, is not an inline class declaration.
     */
    public static final Class classOfType(HoldCouponBinding type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return toInlineClass(type.getConstructor().getClassifier());
    }

    /** Wraps the caller in a boxing caller when parameters, result or receiver involve inline classes. */
    public static final Caller wrapCallerIfNeeded(Caller caller, CallableMemberDescriptor descriptor,
            boolean isDefault) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        boolean wrap = true;
        if (!InlineClassUtils.isUnderlyingPropertyGetter(descriptor)) {
            List<ValueParameterDescriptor> parameters = descriptor.l();
            Intrinsics.checkNotNullExpressionValue(parameters, "descriptor.valueParameters");
            boolean hasInlineParameter = false;
            for (ValueParameterDescriptor parameter : parameters) {
                HoldCouponBinding type = parameter.getType();
                Intrinsics.checkNotNullExpressionValue(type, "it.type");
                if (InlineClassUtils.isInlineClassType(type)) {
                    hasInlineParameter = true;
                    break;
                }
            }
            if (!hasInlineParameter) {
                HoldCouponBinding returnType = descriptor.g();
                if (!(returnType != null && InlineClassUtils.isInlineClassType(returnType))) {
                    if (!(caller instanceof CallerImpl)) {
                        HoldCouponBinding receiverType = getUnderlyingOrExpandedType(descriptor);
                        if (!(receiverType != null && InlineClassUtils.isInlineClassType(receiverType))) {
                            wrap = false;
                        }
                    } else {
                        wrap = false;
                    }
                }
            }
        }
        return wrap ? new BoxingCaller<>(descriptor, caller, isDefault) : caller;
    }

    /**
     * True for an inline class whose g(...) result differs from builtins c.e_3, or when
     * hasInlineClassUpperBound finds one behind a type alias. The two methods call each other, and
     * the recursion ends when the classifier is not a TypeAliasDescriptor. The cast expects an
     * inline class classifier to be a ClassDescriptor.
     */
    public static final boolean needsInlineClassHandling(HoldCouponBinding type) {
        ClassifierDescriptor classifier = type.getConstructor().getClassifier();
        return (classifier != null && InlineClassUtils.isInlineClass(classifier)
                && !Intrinsics.areEqual(DescriptorUtilsKt.g((ClassDescriptor) classifier),
                        kotlin.reflect.jvm.internal.impl.builtins.c.e_3))
                || hasInlineClassUpperBound(type);
    }

    /**
     * Only a TypeAliasDescriptor classifier is followed, through TypeUtilsKt.h. Any other
     * classifier, or none, gives false.
     */
    public static final boolean hasInlineClassUpperBound(HoldCouponBinding type) {
        ClassifierDescriptor classifier = type.getConstructor().getClassifier();
        TypeAliasDescriptor typeParameter;
        if (classifier instanceof TypeAliasDescriptor) {
            typeParameter = (TypeAliasDescriptor) classifier;
        } else {
            typeParameter = null;
        }
        if (typeParameter == null) {
            return false;
        }
        return needsInlineClassHandling(TypeUtilsKt.h(typeParameter));
    }

    /**
     * An empty collection returns target unchanged, even when target is null. A null target
     * returns the collection argument itself, not a copy. A LinkedHashSet target is added to in
     * place, and any other target is copied into a new LinkedHashSet. Duplicates collapse and
     * first-seen order is kept, e.g. list [a, b, a] merged with [b, c] gives {a, b, c}.
     */
    public static final Collection mergeCollections(Collection target, Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (collection.isEmpty()) {
            return target;
        }
        if (target == null) {
            // Because the argument itself is returned, a later call that passes this result as
            // target adds into the caller's set if it is a LinkedHashSet.
            return collection;
        }
        if (target instanceof LinkedHashSet) {
            ((LinkedHashSet) target).addAll(collection);
            return target;
        }
        AbstractCollection merged = new LinkedHashSet<>(target);
        merged.addAll(collection);
        return merged;
    }

    public static final ClassId annotationClass(Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Class cls = annotation.annotationType();
        Intrinsics.checkNotNullExpressionValue(cls, "this as java.lang.annota\u2026otation).annotationType()");
        return ClassReflector.getKotlinClass(cls);
    }

    /**
     * Because of the cast, a ClassId that is not a ClassIdImpl throws ClassCastException.
     */
    public static final Class javaClassOf(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "<this>");
        return ((ClassIdImpl) classId).getJavaClass();
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer and void to Void. A non-primitive
     * class is returned as is.
     */
    public static final Class javaObjectTypeOf(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "<this>");
        Class cls = ((ClassIdImpl) classId).getJavaClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "double":
                cls = Double.class;
                break;
            case "int":
                cls = Integer.class;
                break;
            case "byte":
                cls = Byte.class;
                break;
            case "char":
                cls = Character.class;
                break;
            case "long":
                cls = Long.class;
                break;
            case "void":
                cls = Void.class;
                break;
            case "boolean":
                cls = Boolean.class;
                break;
            case "float":
                cls = Float.class;
                break;
            case "short":
                cls = Short.class;
                break;
            default:
                break;
        }
        return cls;
    }

    /**
     * Maps each of the nine wrappers to its primitive, e.g. Integer to int. A primitive is
     * returned as is, and any other class, such as String, gives null.
     */
    public static final Class javaPrimitiveTypeOf(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "<this>");
        Class cls = ((ClassIdImpl) classId).getJavaClass();
        if (cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Void":
                return void.class;
            case "java.lang.Double":
                return double.class;
            default:
                break;
        }
        return null;
    }

    /**
     * Throws the given throwable unchanged, checked or not, because the cast to T is erased at run
     * time. The RuntimeException return type only lets callers write "throw rethrow(th)", so the
     * compiler treats the branch as ending. No value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * A null argument fails through throwNullArgument with 3 or 4, naming 'a' or 'b' of
     * assertEqualTypeConstructors. Otherwise the result is plain equals.
     */
    public boolean isEqualTo(TypeConstructor typeConstructor, TypeConstructor typeConstructor2) {
        if (typeConstructor == null) {
            throwNullArgument(3);
            // Never reached, since throwNullArgument always throws. The throw tells the compiler
            // this branch ends.
            throw null;
        }
        if (typeConstructor2 == null) {
            throwNullArgument(4);
            throw null;
        } else if (!typeConstructor.equals(typeConstructor2)) {
            return false;
        } else {
            return true;
        }
    }

    public static void throwNullArgument(int i) {
        // Holds exactly the three values for the format string's three %s, in order.
        Object[] os = new Object[3];
        switch (i) {
            case 1:
            case 4:
                os[0] = "b";
                break;
            case 2:
            case 7:
                os[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                os[0] = "subtype";
                break;
            case 6:
            case 11:
                os[0] = "supertype";
                break;
            case 8:
                os[0] = "type";
                break;
            case 9:
                os[0] = "typeProjection";
                break;
            default:
                os[0] = "a";
                break;
        }
        os[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                os[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                os[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                os[2] = "capture";
                break;
            case 10:
            case 11:
                os[2] = "noCorrespondingSupertype";
                break;
            default:
                os[2] = "assertEqualTypes";
                break;
        }
        String s = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", os);
        throw new IllegalArgumentException(s);
    }

    /**
     * The callback configures the builder first. The dialog is created and shown only when
     * neither isDismissible nor isCloseOnAction is set; otherwise nothing happens. The tag appends
     * the fragment's simple class name to "ErrorAlertDialogFragment.", so each host class gets its
     * own tag.
     */
    public static void showErrorDialog(Fragment fragment,
            Function1<ErrorAlertDialogFragment.Builder, kotlin.Unit> clickCallback) {
        String simpleName = fragment.getClass().getSimpleName();

        Intrinsics.checkNotNullParameter(fragment, "<this>");

        FragmentActivity activity = fragment.requireActivity();

        ErrorAlertDialogFragment.Builder builder = new ErrorAlertDialogFragment.Builder();

        clickCallback.invoke(builder);

        if (!builder.isDismissible()) {
            if (!builder.isCloseOnAction()) {
                ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();

                errorAlertDialogFragment.setBuilder(builder);

                errorAlertDialogFragment.show(activity.getSupportFragmentManager(), "ErrorAlertDialogFragment." + simpleName);
            }
        }
    }

    /**
     * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner. Passing null clears the
     * tag.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(
                R.id.view_tree_lifecycle_owner, lifecycleOwner);

    }

    public static final ValueConverter converter2;

    public static final ValueRegistry registry2;

    /**
     * Static initializers run in textual order. cache2 is therefore built after the first static
     * block but before converter2 and registry2 are assigned, and anything reading those two
     * during its construction sees null.
     */
    public static final ClassValueCache cache2 = new ClassValueCache<>(new DistanceComparator<>());

    static {
        converter2 = new ValueConverter();
        registry2 = new ValueRegistry();
    }

    /**
     * str1 must be the same length as str2 or exactly one character longer; anything else throws.
     * Characters alternate starting from str1, e.g. "ace" and "bd" give "abcde", and "" and ""
     * give "".
     */
    public static String interleave(String str1, String str2) {
        int length = str1.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length2 = str1.length() + str2.length();
        StringBuilder sb = new StringBuilder(length2);
        for (int i = 0; i < str1.length(); i++) {
            sb.append(str1.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /** Builds a JSON path such as "$.name[2]": scopes 1 and 2 are arrays, 3 to 5 are objects. */
    public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder builder = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            int scope = stack[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    builder.append('.');
                    if (pathNames[i] != null) {
                        builder.append(pathNames[i]);
                    }
                }
            } else {
                builder.append('[');
                builder.append(pathIndices[i]);
                builder.append(']');
            }
        }
        return builder.toString();
    }

    /**
     * Looks the name up as a "string" resource in the package that owns the application icon when
     * the icon id is positive, and in the context's own package otherwise. Returns "" for a null
     * context, null resources, or a name with no match, since getIdentifier then gives 0.
     */
    public static String getStringResourceByName(Context context, String str) {
        if (!(context == null || context.getResources() == null)) {
            Resources resources = context.getResources();
            Resources resources2 = context.getResources();
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            int i = applicationInfo.icon;
            int identifier = resources2.getIdentifier(str, "string", i > 0 ?
                    context.getResources().getResourcePackageName(i) :
                    context.getPackageName());
            if (identifier > 0) {
                return resources.getString(identifier);
            }
        }
        return "";
    }

    /**
     * Glide's request manager for the fragment (Glide.with: throws when the fragment is not
     * attached; on a background thread the manager comes from the application context).
     */
    public static RequestManager getFragmentRequestManager(Fragment fragment) {
        Context context = fragment.C();
        Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManagerRetriever retriever = Glide.b(context).A;
        Objects.requireNonNull(retriever);
        Objects.requireNonNull(fragment.C(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        if (VersionCheck.isBackgroundThread()) {
            return (RequestManager) retriever.get(fragment.C().getApplicationContext());
        }
        if (fragment.A() != null) {
            fragment.A();
            retriever.activityTracker.register();
        }
        return (RequestManager) retriever.getForFragment(fragment.C(), fragment.B(), fragment, fragment.T());
    }

    public static RequestManager getContextRequestManager(Context context) {
        return (RequestManager) Glide.e(context);
    }

    /**
     * When LoggerHolder.instance is missing, failFast counts as off, so the message goes to
     * getInstance().report instead of being thrown.
     */
    public static void failOrLog(String str) {
        boolean failFast = LoggerHolder.instance != null && LoggerHolder.instance.failFast;
        if (failFast) {
            throw new IllegalStateException(str);
        }
        LoggerHolder.getInstance().report(str);
    }

    /**
     * Null or blank text hides the view as GONE (8) and leaves its old text in place. Any other
     * text is set and the view made VISIBLE (0). Visibility is written only when it differs from
     * the current value.
     */
    public static final void setTextOrHide(TextView textView, CharSequence charSequence) {

        if (charSequence == null || TextUtils.isBlank(charSequence)) {
            if (textView.getVisibility() != 8) {
                textView.setVisibility(8);
            }
            return;
        } else {
            textView.setText(charSequence);
            if (textView.getVisibility() != 0) {
                textView.setVisibility(0);
                return;
            }
        }

        return;
    }

    /**
     * Sets come back as they are. Any other Collection also comes back as it is, with one
     * exception: when CollectionsFlags.useHashSetConversion is on, an ArrayList of more than 2
     * elements goes through O0 if source is not a Collection or has at least 2 elements. Example:
     * an ArrayList of 3 against a 5-element source list goes through O0, but against a 1-element
     * source list it is returned as is.
     */
    public static final Collection copyToCollection(Iterable iterable,
            Iterable iterable2) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(iterable2, "source");

        Collection collection;

        if (iterable instanceof Set) {
            return (Collection) iterable;
        }

        if (iterable instanceof Collection) {

            if (!(iterable2 instanceof Collection) || ((Collection) iterable2).size() >= 2) {

                collection = (Collection) iterable;

                if (CollectionsFlags.useHashSetConversion && ((Collection) iterable).size() > 2
                        && collection instanceof ArrayList) {
                    return CollectionsKt___CollectionsKt.O0(iterable);
                } else {
                    return collection;
                }
            }
            return (Collection) iterable;
        }

        // A plain Iterable that is not a Collection always goes through Q0, or through O0 when the
        // flag is on.
        if (!CollectionsFlags.useHashSetConversion) {
            return CollectionsKt___CollectionsKt.Q0(iterable);
        }

        return CollectionsKt___CollectionsKt.O0(iterable);
    }

    /**
     * Examines at most the first 64 bytes, and at most 16 code points within them. A code point
     * that is an ISO control character but not whitespace gives false, so tab and newline pass
     * while U+0000 fails. An empty source gives true, because the loop stops at once.
     */
    public static final boolean isProbablyUtf8(ExternalConnectorDataSource externalConnectorDataSource) {
        Intrinsics.checkNotNullParameter(externalConnectorDataSource, "$this$isProbablyUtf8");

        try {
            ExternalConnectorDataSource externalConnectorDataSource2 = new ExternalConnectorDataSource();

            // The bytes are copied into a fresh buffer and read from there. For a 100-byte source,
            // only bytes 0 to 63 are copied.
            externalConnectorDataSource.copyTo(externalConnectorDataSource2, 0L,
                    externalConnectorDataSource.size > 64 ? 64 : externalConnectorDataSource.size);
            for (int i = 0; i < 16; i++) {
                if (externalConnectorDataSource2.isExhausted()) {
                    break;
                }

                int codePoint = externalConnectorDataSource2.readCodePoint();

                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {

                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            // An EOFException while reading a code point counts as not being UTF-8 text.
            return false;
        }
    }

    /**
     * Leaves out null entries and the MemberScope.a_2.b instance, which is compared by identity.
     * Every other scope is added in iteration order.
     */
    public static final ScopeCollection filterNonEmptyScopes(
            Iterable<? extends MemberScope> iterable) {

        ScopeCollection scopeCollection = new ScopeCollection();

        for (Object obj : iterable) {
            if (((MemberScope) obj) == null) {

            } else {
                if (((MemberScope) obj) == MemberScope.a_2.b) {
                    continue;
                } else {

                    scopeCollection.add(obj);
                }
            }
        }

        return scopeCollection;
    }

    /**
     * Null links stay null instead of becoming an empty list. Each link is copied field by field,
     * keeping order.
     */
    public static final NoteDetailArgs toNoteDetailArgs(NoteDetailUI noteDetailUI) {

        ArrayList arrayList;
        String title = noteDetailUI.title;
        String description = noteDetailUI.description;
        Iterable links = noteDetailUI.links;
        if (links != null) {
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(links, 10));
            Iterator it = links.iterator();
            while (it.hasNext()) {
                LinkUI linkUI = (LinkUI) it.next();
                Intrinsics.checkNotNullParameter(linkUI, "<this>");
                arrayList.add(
                        new LinkArg(linkUI.replaceKey, linkUI.caption, linkUI.url));
            }
        } else {
            arrayList = null;
        }

        return new NoteDetailArgs(title, description, arrayList);
    }

    /**
     * Same rules as toNoteDetailArgs in the other direction: null links stay null, and each Link
     * becomes a LinkUI with the same replace key, caption and url.
     */
    public static final NoteDetailUI toNoteDetailUI(NoteDetail noteDetail) {

        ArrayList arrayList;
        String title = noteDetail.getTitle();
        String description = noteDetail.getDescription();
        Iterable links = noteDetail.getLinks();
        if (links != null) {
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(links, 10));
            Iterator it = links.iterator();
            while (it.hasNext()) {
                Link link = (Link) it.next();
                Intrinsics.checkNotNullParameter(link, "<this>");
                arrayList.add(
                        new LinkUI(link.getReplaceKey(), link.getCaption(), link.getUrl()));
            }
        } else {
            arrayList = null;
        }

        return new NoteDetailUI(title, description, arrayList);
    }

    public static final MessageItem toMessageItem(MessagesResult.Message message) {
        Intrinsics.checkNotNullParameter(message, "<this>");

        return new MessageItem(message.getIndex(), message.getMessageId(),
                message.getThankYouFlg(), message.getPointFlg(), message.getFavoriteFlg(),
                message.getMessagetype(), message.getTagName(), message.getImageUrl(),
                message.getTitle(), message.getReceivedDateTime(), message.getUnreadFlg(),
                message.getCustomUrlFlg());
    }

    /**
     * A null profile throws NullPointerException at the first getter.
     */
    public static final ProfileArgs toProfileArgs(Profile profile) {

        return new ProfileArgs(profile.getAuthType(), profile.getLoginTel(), profile.getEmail(),
                profile.getContactFlg(), profile.getDirectmailFlg(), profile.getPcrAgreementFlg(),
                profile.getAntigenAgreementFlg());
    }

    /**
     * banner, twitter, instagram and notes each go through checkParameterNotNull, while a null
     * snsinfo stays null. Twitter precedes Instagram in the SnsArgs constructor, so swapping them
     * swaps the two accounts.
     */
    public static final SnsArgs toSnsArgs(Sns sns) {

        ArrayList arrayList;

        SnsBanner banner = sns.getBanner();
        Intrinsics.checkNotNullParameter(banner, "<this>");
        SnsBannerArgs snsBannerArgs = new SnsBannerArgs(banner.getDisplayFlg(),
                banner.getType(), banner.getUrl(), banner.getMessage(), banner.getThumbnailUrl(),
                banner.getAnalyticsTag());

        SocialInfo twitter = sns.getTwitter();
        Intrinsics.checkNotNullParameter(twitter, "<this>");
        SocialInfoArgs socialInfoArgs = new SocialInfoArgs(twitter.getCaption(),
                twitter.getAccountname());

        SocialInfo instagram = sns.getInstagram();
        Intrinsics.checkNotNullParameter(instagram, "<this>");
        SocialInfoArgs socialInfoArgs2 = new SocialInfoArgs(instagram.getCaption(),
                instagram.getAccountname());

        SnsNotes notes = sns.getNotes();
        Intrinsics.checkNotNullParameter(notes, "<this>");
        SnsNotesArgs snsNotesArgs = new SnsNotesArgs(notes.getTitle(), notes.getContents());

        Iterable snsinfo = sns.getSnsinfo();
        if (snsinfo != null) {
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(snsinfo, 10));
            Iterator it = snsinfo.iterator();
            while (it.hasNext()) {
                SnsInfo snsInfo = (SnsInfo) it.next();
                arrayList.add(toSnsInfoArgs(snsInfo));
            }
        } else {
            arrayList = null;
        }

        return new SnsArgs(snsBannerArgs, socialInfoArgs, socialInfoArgs2, snsNotesArgs,
                arrayList);
    }

    public static final SnsInfoArgs toSnsInfoArgs(SnsInfo snsInfo) {
        Intrinsics.checkNotNullParameter(snsInfo, "<this>");
        return new SnsInfoArgs(snsInfo.getSnsId(), snsInfo.getStatus());
    }

    /**
     * The last two SubCategoryArgs arguments are always null from here.
     */
    public static final SubCategoryArgs toSubCategoryArgs(SubCategory subCategory) {
        Intrinsics.checkNotNullParameter(subCategory, "<this>");
        return new SubCategoryArgs(subCategory.getMenuId(), subCategory.getMenuName(),
                subCategory.getIconPath(), subCategory.getPathOrLink(), subCategory.isVisible(),
                subCategory.getIndex(), subCategory.isSwitchOn(), subCategory.getStatusSecurity(),
                null, null);
    }

    /**
     * The callback fills the builder before any value is copied out, and restoreState is always
     * false here. A non-null popUpToRoute wins over popUpToId: the id is then set to -1 and
     * saveState to false. Only when there is no route does setPopUpTo get the id and the inclusive
     * flag.
     */
    public static final RedirectUrlRemoteDataSource buildOptions(Function1 clickCallback) {
        Intrinsics.checkNotNullParameter(clickCallback, "optionsBuilder");
        MyPageMenuNavDirections navOptionsBuilder = new MyPageMenuNavDirections();
        clickCallback.invoke(navOptionsBuilder);

        RedirectUrlRemoteDataSource.SlideTimelineUiItem slideTimelineUiItem = navOptionsBuilder.builder;
        slideTimelineUiItem.singleTop = navOptionsBuilder.singleTop;
        slideTimelineUiItem.restoreState = false;
        String str = navOptionsBuilder.popUpToRoute;
        if (str != null) {
            boolean inclusive = navOptionsBuilder.inclusive;
            slideTimelineUiItem.popUpToRoute = str;
            slideTimelineUiItem.popUpToId = -1;
            slideTimelineUiItem.saveState = false;
            slideTimelineUiItem.inclusive = inclusive;
        } else {
            slideTimelineUiItem.setPopUpTo(navOptionsBuilder.popUpToId, navOptionsBuilder.inclusive);
        }
        return slideTimelineUiItem.build();
    }

    /**
     * The pattern accepts exactly six digits and nothing else, e.g. "123456" but not "12345",
     * "1234567" or " 123456". Under default flags, \d matches only ASCII 0 to 9.
     */
    public static final boolean isSixDigits(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new Regex("^\\d{6}$").b(str);
    }

}
