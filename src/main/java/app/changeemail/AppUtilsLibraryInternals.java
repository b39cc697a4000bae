// Decompiled library internals that stood in app.changeemail.AppUtils beside the app's helpers:
// kotlin-reflect's inline-class boxing and unboxing, class-id and type-constructor checks and member
// scope filtering, the Navigation NavOptions builder (navOptions {}), a collection conversion flag,
// a failing-logger hook and two value caches of unknown libraries. Nothing in the app calls them, and
// they name obfuscated or internal library members, so this file stays out of the build.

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
 * Helpers for reflective calls on Kotlin inline classes, beside unrelated static utilities. For an
 * inline-class call, getUnderlyingOrExpandedType picks a receiver-based type. classOfType and
 * toInlineClass turn that type into a Java class only when it is an inline class, and
 * unboxInlineValue then invokes the unbox-impl method that getUnboxMethod finds;
 * wrapCallerIfNeeded decides separately whether a call needs a BoxingCaller. The ClassId helpers
 * map a reflected class to its Java class and between primitive and wrapper forms. Other members
 * build navigation options from a callback-filled builder, convert an iterable depending on a
 * global flag, filter member scopes, and throw or log a message depending on LoggerHolder state;
 * the only shared state is three static fields set at class initialization.
 */
final class AppUtilsLibraryInternals {

    /**
     * Returns obj unchanged when the descriptor is the underlying property of an inline class, or
     * when no receiver type resolves to an inline class; only otherwise is the value unboxed by
     * reflectively calling unbox-impl on it. Any throwable, including a reflective failure from
     * invoke and the KotlinReflectionInternalError from getUnboxMethod, is handed to rethrow, and
     * what rethrow returns is thrown.
     */
    public static final Object unboxInlineValue(Object obj, CallableMemberDescriptor descriptor) {
        try {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            if (!(descriptor instanceof PropertyDescriptor) || !InlineClassUtils.isUnderlyingProperty(
                    (PropertyDescriptor) descriptor)) {
                HoldCouponBinding underlyingOrExpandedType = getUnderlyingOrExpandedType(descriptor);
                if (underlyingOrExpandedType != null) {
                    Class classOfType = classOfType(underlyingOrExpandedType);
                    if (classOfType != null) {
                        // classOfType yields a class only for inline classes, so by here the
                        // lookup targets an inline class; invoke runs unbox-impl with obj as
                        // receiver and no arguments.
                        return getUnboxMethod(classOfType, descriptor).invoke(obj);
                    }
                }
                return obj;
            }
            return obj;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Uses getDeclaredMethod, so only a no-argument unbox-impl declared directly on cls is found,
     * never an inherited one. A missing method becomes a KotlinReflectionInternalError naming both
     * the class and the descriptor, as in No unbox method found in inline class: class Foo
     * (calling ...).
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
     * Picks the type in a fixed order: the type of the receiver u0 returns when there is one;
     * otherwise, if m0 gives a receiver, that receiver's type for a b_2 descriptor, or else the
     * default type of the containing declaration when it is a ClassDescriptor. Returns null when
     * both receivers are null or when the containing declaration is not a class.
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
                // The m0 receiver itself is not read on this path; its presence only decides that
                // the containing class's default type is taken.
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
            // A missing Java class is an error rather than a null result, because null from this
            // method already means the declaration is not an inline class.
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
     * Goes through the type's constructor to its classifier, so the answer is that classifier's
     * Java class when it is an inline class and null otherwise, including when the classifier is
     * null.
     */
    public static final Class classOfType(HoldCouponBinding type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return toInlineClass(type.getConstructor().getClassifier());
    }

    /** Wraps the caller in a boxing caller when parameters, result or receiver involve inline classes. */
    public static final Caller wrapCallerIfNeeded(Caller caller, CallableMemberDescriptor descriptor,
            boolean isDefault) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // wrap starts true and is cleared only when all of these hold: the descriptor is not an
        // inline class's underlying property getter, no value parameter has an inline class type,
        // the return type is null or not an inline class, and either the caller is a CallerImpl or
        // the receiver type is not an inline class. Example: a function with Int parameters and an
        // Int result on an inline-class receiver stays unwrapped for a CallerImpl but is wrapped
        // for any other caller.
        boolean wrap = true;
        if (!InlineClassUtils.isUnderlyingPropertyGetter(descriptor)) {
            List<ValueParameterDescriptor> parameters = descriptor.l();
            Intrinsics.checkNotNullExpressionValue(parameters, "descriptor.valueParameters");
            boolean hasInlineParameter = false;
            // Stops at the first inline-class parameter, since one is enough to require wrapping.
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
        // isDefault is only passed on to BoxingCaller; when no wrapping is needed the same caller
        // object comes back.
        return wrap ? new BoxingCaller<>(descriptor, caller, isDefault) : caller;
    }

    /**
     * True when the classifier is an inline class whose g result differs from builtins c.e_3, or
     * when hasInlineClassUpperBound finds such a type through a TypeAliasDescriptor classifier. A
     * null classifier makes both parts false.
     */
    public static final boolean needsInlineClassHandling(HoldCouponBinding type) {
        ClassifierDescriptor classifier = type.getConstructor().getClassifier();
        return (classifier != null && InlineClassUtils.isInlineClass(classifier)
                && !Intrinsics.areEqual(DescriptorUtilsKt.g((ClassDescriptor) classifier),
                        kotlin.reflect.jvm.internal.impl.builtins.c.e_3))
                || hasInlineClassUpperBound(type);
    }

    /**
     * Recurses into needsInlineClassHandling with the type TypeUtilsKt.h gives for the alias,
     * which may call back here; the chain ends at the first classifier that is not a
     * TypeAliasDescriptor, which returns false.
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
     * Hands the annotation's annotationType to ClassReflector.getKotlinClass, so the result
     * describes the annotation's own type, not the element it annotates.
     */
    public static final ClassId annotationClass(Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Class cls = annotation.annotationType();
        Intrinsics.checkNotNullExpressionValue(cls, "this as java.lang.annota\u2026otation).annotationType()");
        return ClassReflector.getKotlinClass(cls);
    }

    /**
     * Only ClassIdImpl instances are accepted; any other ClassId implementation fails the cast
     * with ClassCastException.
     */
    public static final Class javaClassOf(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "<this>");
        return ((ClassIdImpl) classId).getJavaClass();
    }

    /**
     * Non-primitive classes come back unchanged; a primitive class is swapped for its wrapper by
     * name, so int gives Integer and void gives Void.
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
            // The nine cases are the eight Java primitives plus void, exactly the classes for
            // which isPrimitive is true, so the default leaves cls as it was.
            default:
                break;
        }
        return cls;
    }

    /**
     * Mirror of javaObjectTypeOf: a primitive class is returned as is and a wrapper becomes its
     * primitive, for example java.lang.Integer gives int. Any other class, such as
     * java.lang.String, gives null, so callers must handle a null result.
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
     * Each null argument is reported through throwNullArgument, which always throws, with index 3
     * for the first and 4 for the second; the throw null after it is never reached and only marks
     * the branch as ending. Otherwise the result is equals called on the first constructor.
     */
    public boolean isEqualTo(TypeConstructor typeConstructor, TypeConstructor typeConstructor2) {
        if (typeConstructor == null) {
            throwNullArgument(3);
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
        // Indices not listed here, such as 1 and 2, fall through to assertEqualTypes.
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
     * Assigned once in the static block below; being final, the reference cannot change
     * afterwards.
     */
    public static final ValueConverter converter2;

    public static final ValueRegistry registry2;

    /**
     * Static initializers run in textual order, so cache2 is built before the static block assigns
     * converter2 and registry2.
     */
    public static final ClassValueCache cache2 = new ClassValueCache<>(new DistanceComparator<>());

    static {
        converter2 = new ValueConverter();
        registry2 = new ValueRegistry();
    }

    /**
     * Throws IllegalStateException with the message only when a LoggerHolder instance exists and
     * its failFast flag is set; with no instance, or failFast false, the message goes to report on
     * LoggerHolder.getInstance() and execution continues.
     */
    public static void failOrLog(String str) {
        boolean failFast = LoggerHolder.instance != null && LoggerHolder.instance.failFast;
        if (failFast) {
            throw new IllegalStateException(str);
        }
        LoggerHolder.getInstance().report(str);
    }

    /**
     * A Set is returned as it is without looking at source. A Collection is also returned as it
     * is, unless source is not a Collection or has at least two elements, useHashSetConversion is
     * on, and the collection is an ArrayList of more than two elements, in which case O0 produces
     * the result. Example: an ArrayList of three with a five-element source list and the flag on
     * goes to O0; the same list with a one-element source comes back unchanged. Any other Iterable
     * goes to Q0 with the flag off and O0 with it on.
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
            // A source Collection with fewer than two elements skips the flag check entirely.
            return (Collection) iterable;
        }

        if (!CollectionsFlags.useHashSetConversion) {
            return CollectionsKt___CollectionsKt.Q0(iterable);
        }

        return CollectionsKt___CollectionsKt.O0(iterable);
    }

    /**
     * Skips null elements and any element that is the same object as MemberScope.a_2.b; the check
     * is by reference, so a distinct scope that merely equals it is still added.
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
     * Runs the callback on a fresh builder first, because every field copied below is read from
     * the builder after the callback has set it. restoreState is always cleared. When popUpToRoute
     * is set it wins: the route, the inclusive flag, popUpToId -1 and a cleared saveState are
     * written directly; otherwise setPopUpTo gets the builder's popUpToId and inclusive. The
     * configured item is then built into the result.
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
}
