/*
 * Maps Kotlin types to JVM type objects and internal class names, escapes byte strings, turns
 * multi-factor sign-in entries into PhoneMultiFactorInfo, and attaches, copies or joins type
 * enhancements and annotation sets. mapType is the centre: it first tries a direct mapping from
 * the classic type constructor, then dispatches on the declaration descriptor. For suspend
 * functions, intersections, arrays, inline classes, type parameters and aliases it calls itself
 * again, and it relies on computeInternalName for class names. The enhancement helpers share one
 * rule: an enhanced type is unwrapped to its origin before a new enhancement is attached. AppUtils
 * implements Action, EventLogger and ValueSupplier with short bodies, and the top-level functions
 * share no state.
 */
@file:Suppress("UNCHECKED_CAST")

// Decompiled library internals that stood in AppUtils.kt among the app's helpers: kotlin-reflect's
// type mapping and type enhancement, protobuf's byte escaping, Firebase Auth's multi-factor info
// conversion, and the library interfaces (measurement flag supplier, Crashlytics analytics logger,
// a path target and an action) that the merged AppUtils class implemented. Nothing in the app
// calls them, and they name obfuscated library members, so this file stays out of the build.

package app.util2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NopCollector
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import androidx.fragment.app.Fragment
import maps.bitmap.FunctionTypes
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import com.torronor.majica.R
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData
import com.torronor.majica.domain2.model.coupon.CouponInfoStore
import com.torronor.majica.features.homepopup.args.ForceUpdateDataItem
import com.torronor.majica.features.homepopup.args.NoticeDataItem
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.SearchStoreArgs
import com.google.android.gms.internal.firebase_auth_api.zzwu
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.auth.PhoneMultiFactorInfo
import app.util.checks.Preconditions
import fd.ValueSupplier
import app.ui.helpers.DoneActionListener
import app.ui.helpers.FocusLostListener
import hn.Util
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.IDN
import java.net.InetAddress
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory
import ke.PathTarget
import km.LazyValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.a_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.CallbackFlowBuilder
import kotlinx.coroutines.flow.FlowKt__DistinctKt
import kotlinx.coroutines.flow.FlowKt__MergeKt
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapMerge$$inlined$map$1`
import kotlinx.coroutines.flow.FlowKt__ShareKt
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2`
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowMerge
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import norrotro.TypeMappingConfigurationImpl
import n2.Action
import nc.StateFlows
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import app.signin.SharedFlows
import app.action.CouponShareState
import kotlin.reflect.KProperty as Property
import app.changestore.InlineClassTypes
import okio.Buffer
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import app.util.checks.TypeEnhancement
import wk.SuspendFunctionTypes
import app.dispatch2.CoroutineScope
import app.dispatch2.Job
import xf.EventLogger
import xl.InlineClassesUtils
import androidx.core.app.NotificationManagerCompat
import yj.TypeSystemContexts
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlinx.coroutines.flow.ChannelAsFlow
import kotlinx.coroutines.flow.ChannelFlowBuilder
import zm.FlattenedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlySharedFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.ThrowingCollector

// Members of AppUtils (the class) that implement library interfaces.
open class AppUtils : Action, EventLogger, ValueSupplier {

    /**
     * The value is read again through the chain on every call and is not kept here.
     */
    override fun get(): Any? {
        return b0_2.w.v.a().a()
    }

    override fun logEvent(bundle: Bundle) {
        // Level 3 is Log.DEBUG, so a debug line is written only when that tag allows debug output;
        // nothing else happens.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun moveTo(target: PathTarget, x: Float, y: Float) {
        throw NullPointerException()
    }

    override fun execute() {}
}

/**
 * Writes each value as C-style escaped text: the quote, apostrophe and backslash get backslash
 * escapes, as do the control values 7 to 13 with their letter escapes, and printable values from
 * 32 to 126 stay as they are.
 */
fun escapeBytes(input: ByteString): String {
    // The input size is only a starting capacity, because every escape writes two or four
    // characters.
    val builder = StringBuilder(input.size())
    var i = 0
    while (i < input.size()) {
        var b = input.a(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Bytes outside printable ASCII are written as octal escapes.
                if (b < 32 || b > 126) {
                    builder.append('\\')
                    // The three octal digits come from bits 6-7, 3-5 and 0-2. For example, 200
                    // gives 3, 1 and 0, so it is written as \310. Because of the masks, -56, which
                    // has the same low eight bits, gives the same digits.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    // b is replaced by its last octal digit so that the shared append below writes
                    // that digit for escaped values and the character itself for printable ones.
                    b = (b and 7) + 48
                }
                builder.append(b.toChar())
            }
        }
        i++
    }
    return builder.toString()
}

/**
 * Returns the JVM type built by JvmTypeFactory for kotlinType, calling itself until one branch
 * produces a value. writeGenericType receives the Kotlin type, its JVM type and mode only on the
 * direct path and the class path. Array and error results return without it, and a type parameter
 * maps with FunctionsKt.b in its place.
 */
fun mapType(
    kotlinType: KotlinType,
    mode: TypeMappingMode,
    writeGenericType: (KotlinType, Any, TypeMappingMode) -> Unit
): Any {
    val factory = JvmTypeFactory.INSTANCE
    val configuration = TypeMappingConfigurationImpl.INSTANCE
    // The rebuilt function type keeps the original builtIns, annotations, receiver and context
    // receivers. Its return type is the value named nullableAnyType, and the real return type
    // moves into the continuation argument.
    if (FunctionTypes.isSuspendFunctionType(kotlinType)) {
        FunctionTypes.isSuspendFunctionType(kotlinType)
        val builtIns = TypeUtilsKt.g(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = FunctionTypes.getReceiverTypeFromFunctionType(kotlinType)
        val contextReceiverTypes = FunctionTypes.getContextReceiverTypes(kotlinType)
        val parameterTypes = FunctionTypes.getValueParameterTypesFromFunctionType(kotlinType).map { it.type }
        // A suspend function is mapped as a function taking a trailing continuation.
        val continuationType = KotlinTypeFactory.f(
            Annotations.EMPTY,
            SuspendFunctionTypes.FAKE_CONTINUATION_CLASS_DESCRIPTOR.typeConstructor,
            FunctionTypes.singletonList(TypeUtilsKt.a(FunctionTypes.getReturnTypeFromFunctionType(kotlinType))),
            false,
            null
        )
        val nullableAnyType = TypeUtilsKt.g(kotlinType).q()
        val functionType = FunctionTypes.createFunctionType(
            builtIns, annotations, receiverType, contextReceiverTypes,
            parameterTypes + continuationType, nullableAnyType, false
        )
        // makeNullableAsSpecified carries the original marked nullability over, so a nullable
        // suspend type maps as a nullable function type.
        return mapType(functionType.makeNullableAsSpecified(kotlinType.isMarkedNullable), mode, writeGenericType)
    }
    val typeConstructor = TypeSystemContexts.CLASSIC.typeConstructor(kotlinType)
    var jvmType: Any?
    if (a_2.a_3.K(typeConstructor)) {
        val primitiveType: PrimitiveType? = a_2.a_3.u(typeConstructor)
        if (primitiveType != null) {
            var primitiveJvmType: Any = factory.createPrimitiveType(primitiveType)
            // The primitive is boxed when X holds for the type or TypeEnhancement reports enhanced
            // nullability; otherwise the unboxed primitive is kept.
            val isNullable = a_2.a_3.X(kotlinType) || TypeEnhancement.hasEnhancedNullability(kotlinType)
            if (isNullable) {
                primitiveJvmType = factory.boxType(primitiveJvmType)
            }
            jvmType = primitiveJvmType
        } else {
            val arrayElementType: PrimitiveType? = a_2.a_3.t(typeConstructor)
            if (arrayElementType != null) {
                // A primitive array becomes a string of '[' followed by the h() of its
                // JvmPrimitiveType entry; when J has no entry, the method throws
                // NullPointerException after d(4).
                val builder = StringBuilder().append('[')
                val jvmPrimitiveType = JvmPrimitiveType.J[arrayElementType] as JvmPrimitiveType?
                if (jvmPrimitiveType == null) {
                    JvmPrimitiveType.d(4)
                    throw NullPointerException()
                }
                jvmType = factory.createFromString(builder.append(jvmPrimitiveType.h()).toString())
            } else if (a_2.a_3.d0(typeConstructor)) {
                val fqName = a_2.a_3.q(typeConstructor)
                // A class with a Java counterpart maps to that Java class's internal name. When
                // kotlinCollectionsToJavaCollections is off, a counterpart found among the
                // mutability mappings instead yields null, and the type is mapped by its
                // descriptor below.
                val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
                if (classId != null) {
                    jvmType = if (!mode.kotlinCollectionsToJavaCollections &&
                        JavaToKotlinClassMap.mutabilityMappings.any { it.javaClassId == classId }
                    ) {
                        null
                    } else {
                        factory.createObjectType(JvmClassName.byClassId(classId).internalName)
                    }
                } else {
                    jvmType = null
                }
            } else {
                jvmType = null
            }
        }
    } else {
        jvmType = null
    }
    if (jvmType != null) {
        // needPrimitiveBoxing forces boxType on any direct result, including a primitive that was
        // not nullable.
        if (mode.needPrimitiveBoxing) {
            jvmType = factory.boxType(jvmType)
        }
        writeGenericType(kotlinType, jvmType, mode)
        return jvmType
    }
    val constructor = kotlinType.constructor
    // If the intersection constructor's a is non-null, the type maps through TypeUtilsKt.m of it;
    // otherwise commonSupertype runs on b and a NullPointerException follows.
    if (constructor is IntersectionTypeConstructor) {
        val alternative = constructor.a
        if (alternative == null) {
            configuration.commonSupertype(constructor.b)
            throw NullPointerException()
        }
        return mapType(TypeUtilsKt.m(alternative), mode, writeGenericType)
    }
    // Every later branch works from the declaration descriptor, so a constructor without one ends
    // the mapping with an exception that names the type.
    val descriptor = constructor.declarationDescriptor
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    if (ErrorUtils.isError(descriptor)) {
        // Error types all map to the fixed object type error/NonExistentClass, and
        // writeGenericType is not called for them.
        val errorType = factory.createObjectType("error/NonExistentClass")
        descriptor as ClassDescriptor
        return errorType
    }
    val isClass = descriptor is ClassDescriptor
    if (isClass && b_2.A(kotlinType)) {
        // An array type must have exactly one argument. An in-projected element maps to
        // java/lang/Object without further mapping, so its own argument types are never visited.
        if (kotlinType.arguments.size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.arguments[0]
        val memberType = memberProjection.type
        val elementJvmType: Any
        if (memberProjection.projectionKind == Variance.IN_VARIANCE) {
            elementJvmType = factory.createObjectType("java/lang/Object")
        } else {
            val variance = memberProjection.projectionKind
            // The element mode follows the variance ordinal: 0 takes genericInvariantArgumentMode,
            // 1 takes genericContravariantArgumentMode and anything else takes
            // genericArgumentMode. Each falls back to mode when null, and annotation parameters
            // always keep mode.
            val memberMode: TypeMappingMode = if (!mode.isForAnnotationParameter) {
                when (variance.ordinal) {
                    0 -> mode.genericInvariantArgumentMode ?: mode
                    1 -> mode.genericContravariantArgumentMode ?: mode
                    else -> mode.genericArgumentMode ?: mode
                }
            } else {
                mode
            }
            elementJvmType = mapType(memberType, memberMode, writeGenericType)
        }
        // The array's JVM type is '[' followed by the element's string form from the factory, so
        // nested arrays gain one '[' per level.
        return factory.createFromString(StringBuilder().append('[').append(factory.toString(elementJvmType)).toString())
    }
    if (isClass) {
        // An inline class is mapped as its expanded type unless needInlineClassWrapping is set.
        // The mode is copied field by field, except that the second constructor argument becomes
        // true. A null expansion falls through to plain class mapping.
        if (InlineClassesUtils.isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
            val expandedType = InlineClassTypes.computeExpandedType(kotlinType, HashSet()) as KotlinType?
            if (expandedType != null) {
                return mapType(
                    expandedType,
                    TypeMappingMode(
                        mode.needPrimitiveBoxing,
                        true,
                        mode.isForAnnotationParameter,
                        mode.skipDeclarationSiteWildcards,
                        mode.skipDeclarationSiteWildcardsIfPossible,
                        mode.genericArgumentMode,
                        mode.kotlinCollectionsToJavaCollections,
                        mode.genericContravariantArgumentMode,
                        mode.genericInvariantArgumentMode
                    ),
                    writeGenericType
                )
            }
        }
        val classJvmType: Any
        // For annotation parameters whose class passes b_2.F, the result is the factory's
        // java.lang.Class type instead of the class's own name.
        if (mode.isForAnnotationParameter && b_2.F(descriptor as ClassDescriptor)) {
            classJvmType = factory.javaLangClassType()
        } else {
            val classDescriptor = descriptor as ClassDescriptor
            classDescriptor.original
            // Enum entries are mapped to their enum class.
            val enumClassIfEnumEntry = (
                if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                    classDescriptor.containingDeclaration as ClassDescriptor
                } else {
                    classDescriptor
                }
            ).original
            // The name is computed from the original descriptor, so an enum entry and its enum
            // class give the same internal name.
            classJvmType = factory.createObjectType(computeInternalName(enumClassIfEnumEntry, configuration))
        }
        writeGenericType(kotlinType, classJvmType, mode)
        return classJvmType
    }
    if (descriptor is TypeParameterDescriptor) {
        // A type parameter maps as TypeUtilsKt.h of its descriptor, with FunctionsKt.b passed as
        // the writer, so the caller's writeGenericType is not called for it.
        return mapType(TypeUtilsKt.h(descriptor), mode, FunctionsKt.b)
    }
    // Type aliases are expanded only when mapTypeAliases is set; an alias without that flag, or
    // any other kind of descriptor, throws UnsupportedOperationException.
    if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapType(descriptor.expandedType, mode, writeGenericType)
}

/**
 * Keeps the input order and skips null entries and entries whose v is empty; a null or empty list
 * gives a new empty list. For example, [null, entry with v "", entry with v "u1"] yields one info
 * built from that entry's w, x, y and v.
 */
fun toPhoneMultiFactorInfoList(list: List<zzwu?>?): List<PhoneMultiFactorInfo> {
    if (list != null && list.isNotEmpty()) {
        val result = ArrayList<PhoneMultiFactorInfo>()
        for (item in list) {
            var info: PhoneMultiFactorInfo? = null
            if (item != null && !TextUtils.isEmpty(item.v)) {
                val displayName = item.w
                val phoneNumber = item.x
                val enrollmentTimestamp = item.y
                val uid = item.v
                Preconditions.checkNotEmpty(uid)
                info = PhoneMultiFactorInfo(displayName, phoneNumber, enrollmentTimestamp, uid)
            }
            if (info != null) {
                result.add(info)
            }
        }
        return result
    }
    return ArrayList()
}

/**
 * Builds a JVM internal name by walking up the containers. A class C in package a.b gives a/b/C, C
 * in the root package gives just C, and D nested in C gives a/b/C$D. A null or special name
 * becomes SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME, and a container that is neither a package nor
 * a class throws IllegalArgumentException.
 */
fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration): String {
    typeMappingConfiguration.getPredefinedFullInternalNameForClass(klass)
    val container = klass.containingDeclaration
    val name = klass.name
    var simpleName = (if (name == null || name.isSpecial) SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME else name).identifier
    if (container is PackageFragmentDescriptor) {
        val fqName = container.fqName
        if (!fqName.isRoot) {
            simpleName = fqName.asString().replace('.', '/') + "/" + simpleName
        }
        return simpleName
    }
    val containerClass = container as? ClassDescriptor
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    typeMappingConfiguration.getPredefinedInternalNameForClass(containerClass)
    return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + simpleName
}

fun KotlinClassFinder.findKotlinClass(classId: ClassId): KotlinJvmBinaryClass? {
    // Gives null when findKotlinClassOrContent finds nothing; otherwise it returns the converted
    // result.
    val result = findKotlinClassOrContent(classId)
    return result?.toKotlinJvmBinaryClass()
}

fun KotlinType.getEnhancement(): KotlinType? {
    // Only a TypeWithEnhancement carries an enhancement; for every other type the result is null.
    return if (this is TypeWithEnhancement) enhancement else null
}

/**
 * Lets a LazyValue back a property declared with by. Each read returns invoke(), and the property
 * reference p is not used.
 */
fun <T> LazyValue<T>.getValue(p: Property): T {
    return invoke()
}

fun UnwrappedType.inheritEnhancement(origin: KotlinType): UnwrappedType {
    // Copies origin's enhancement onto this type; an origin without one strips any enhancement
    // this type has.
    return wrapEnhancement(origin.getEnhancement())
}

fun UnwrappedType.wrapEnhancement(enhancement: KotlinType?): UnwrappedType {
    // An enhanced type is first unwrapped to its origin, so enhancements never nest, and passing
    // null returns the bare origin.
    if (this is TypeWithEnhancement) {
        return origin.wrapEnhancement(enhancement)
    }
    // The enhancement is attached only when it is non-null and differs from the type. Only simple
    // and flexible types can carry it; any other kind throws NoWhenBranchMatchedException.
    if (enhancement != null && enhancement != this) {
        return when (this) {
            is SimpleType -> SimpleTypeWithEnhancement(this, enhancement)
            is FlexibleType -> FlexibleTypeWithEnhancement(this, enhancement)
            else -> throw NoWhenBranchMatchedException()
        }
    }
    return this
}

/**
 * Creates a CompositeAnnotations only when both sets are non-empty. If either set is empty, the
 * other is returned as it is, so two empty inputs return second.
 */
fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
    var result = first
    if (first.isEmpty()) {
        result = second
    } else if (!second.isEmpty()) {
        result = CompositeAnnotations(first, second)
    }
    return result
}
