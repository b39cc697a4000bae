// Decompiled library internals that stood in ModelMapper among the app's mappers: Play services
// measurement command ids and protobuf byte escaping, androidx core's app-op permission check,
// kotlin-reflect's class ids and annotation visiting, a script engine's value conversions, and the
// Firebase Auth component registrar that the merged ModelMapper object implemented. Nothing in the
// app calls them, and they name obfuscated library members, so this file stays out of the build.

package app.auth.signinemail

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.error.ReadableError
import kotlin.jvm.functions.Function1
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseFragment
import com.torronor.majica.core.base.QueuePopupActivity
import com.torronor.majica.datalocal.model.AgreementLinkLocal
import com.torronor.majica.datalocal.model.LinkLocal
import com.torronor.majica.datalocal.model.NoteDetailLocal
import com.torronor.majica.datalocal.model.TermsLocal
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.BannerData
import com.torronor.majica.domain.model.caution.AgreementLink
import com.torronor.majica.domain.model.caution.Link
import com.torronor.majica.domain.model.caution.NoteDetail
import com.torronor.majica.domain.model.caution.Terms
import com.torronor.majica.domain.model.isAppAuthError
import com.torronor.majica.domain.model.isMaintenanceError
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.register.Event
import com.torronor.majica.features.auth.MemberRegistrationInfo
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zziy
import com.google.firebase.auth.FirebaseAuthRegistrar
import popup.Popup
import runtime.Scope
import script.ArrayValue
import script.BooleanValue
import script.BorderedItemBinding
import script.ElReceiptRemoteDataSource
import script.HoldCouponBinding
import script.NumberValue
import script.PassInformationRemoteDataSource
import script.RedirectUrlRemoteDataSource
import script.ScriptEntity
import script.SecretRemoteDataSource
import tabpayment.PaymentBannerItem
import java.io.Serializable
import java.net.URLDecoder
import kotlin.math.abs
import kotlin.math.floor
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/**
 * Holds no state of its own, so the functions can be called in any order; each works only from its
 * arguments and receiver.
 */
internal object ModelMapperLibraryInternals : uf.e {
    /**
    Parses the command ID string and returns the corresponding [zzbl] value.

    @param command The command ID string.
    @return The [zzbl] value if the command ID is valid.
    @throws IllegalArgumentException If the command ID is unsupported.
     */
    fun parseCommand(command: String?): zzbl {
        // A non-numeric id fails in toInt with NumberFormatException, itself an
        // IllegalArgumentException but with its own message; a null or empty id skips the lookup
        // and gets the "Unsupported commandId" message.
        val result = if (!command.isNullOrEmpty()) zzbl.G0[command.toInt()] as zzbl? else null
        return result
            ?: throw IllegalArgumentException(String.format("Unsupported commandId %s", command))
    }

    /**
     * Builds a plain map from each property's converted value; properties whose value converts to
     * null, such as NULL, are left out, so the map holds no null values. The keys are copied to a
     * list before the loop.
     */
    fun BorderedItemBinding.convertMap(): Map<String, Any?> {
        val hashMap = hashMapOf<String, Any?>()

        for (key in properties.keys.toList()) {
            getProperty(key).toJavaObject()?.let {
                hashMap[key] = it
            }
        }

        return hashMap
    }

    /**
     * Folds a runtime permission and its app op into one code: -1 when the permission itself is
     * denied or no package is found for the uid, 0 when it is granted and either has no app op or
     * the op mode is MODE_ALLOWED, and -2 when the op mode is anything else.
     */
    fun checkAppOpPermission(
        context: Context,
        permission: String,
    ): Int {
        val pid: Int = Process.myPid()
        val uid: Int = Process.myUid()
        var packageName = context.packageName
        val permResult = context.checkPermission(permission, pid, uid)
        // -1 is PackageManager.PERMISSION_DENIED, so a denied permission is returned as it is,
        // without consulting app ops.
        if (permResult == -1) {
            return -1
        }
        val appOp: String? = AppOpsManager.permissionToOp(permission)
        // A permission with no matching app op is decided by checkPermission alone, which has
        // already granted it here.
        if (appOp == null) {
            return 0
        }
        // With no package name of its own, the context falls back to the first package registered
        // for the uid.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.isEmpty()) {
                return -1
            }
            packageName = packages[0]
        }
        val callingUid: Int = Process.myUid()
        val callingPackage = context.packageName
        val mode: Int
        mode =
            if (callingUid == uid && callingPackage == packageName) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = y.b_2.c(context)
                    // On API 29 and later, the first check uses the binder's calling uid; only a
                    // result of 0 leads to a second check for uid, whose result then replaces it.
                    var result: Int = y.b_2.a(appOpsManager, appOp, Binder.getCallingUid(), packageName)
                    if (result == 0) {
                        result = y.b_2.a(appOpsManager, appOp, uid, y.b_2.b(context))
                    }
                    result
                } else {
                    // noteProxyOpNoThrow returns the mode instead of throwing SecurityException
                    // when the op is not allowed.
                    context
                        .getSystemService(AppOpsManager::class.java)
                        .noteProxyOpNoThrow(appOp, packageName)
                }
            } else {
                context
                    .getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(appOp, packageName)
            }
        // Every mode but MODE_ALLOWED, including MODE_IGNORED and MODE_DEFAULT, maps to -2.
        return if (mode != AppOpsManager.MODE_ALLOWED) -2 else 0
    }

    /**
     * Strips array layers to count dimensions, then builds the id from the innermost class:
     * String[][] gives String's id with 2 dimensions, while a primitive array drops one dimension
     * and uses a different property of the primitive type, so int[][] gives dimension 1 and plain
     * int gives dimension 0. void has its own branch.
     */
    fun Class<*>.toClassId(): zl.f_2 {
        var javaClass: Class<*> = this
        var arrayDimensions = 0
        while (javaClass.isArray) {
            arrayDimensions++
            javaClass = javaClass.componentType
        }

        return if (javaClass.isPrimitive) {
            if (javaClass == Void.TYPE) {
                zl.f_2(ul.b_2.l(kotlin.reflect.jvm.internal.impl.builtins.c.a_2.e_3.i()), arrayDimensions)
            } else {
                val primitiveType: PrimitiveType = JvmPrimitiveType.g(javaClass.name).j()
                if (arrayDimensions > 0) {
                    zl.f_2(ul.b_2.l(primitiveType.y.value as ul.c), arrayDimensions - 1)
                } else {
                    zl.f_2(ul.b_2.l(primitiveType.x.value as ul.c), arrayDimensions)
                }
            }
        } else {
            var classId: ul.b_2 = ReflectClassUtilKt.a(javaClass)
            // For a non-primitive class, the id from ReflectClassUtilKt is swapped for the
            // lookup's result whenever that result is not null.
            yk.c.a.g(classId.b())?.also { classId = it }

            zl.f_2(classId, arrayDimensions)
        }
    }

    /**
     * Reads each argument by invoking the annotation type's declared methods and reports it by its
     * runtime class: Class values as class ids, values whose class is in el.e.a unchanged, enums
     * as class id plus constant name, nested annotations recursively through a child visitor, and
     * arrays element by element; any other class throws UnsupportedOperationException. visitor.a()
     * is called once, after the last argument.
     */
    fun visitAnnotation(
        visitor: ql.g.a_2,
        annotation: Annotation,
        annotationType: Class<*>,
    ) {
        for (method in annotationType.declaredMethods) {
            val value: Any = try {
                method.invoke(annotation)
            } catch (e: IllegalAccessException) {
                // An argument whose method can't be accessed is skipped; an exception thrown by
                // the method itself still propagates from invoke.
                continue
            }
            val name = ul.e.k(method.name)
            when (val clazz: Class<*> = value.javaClass) {
                Class::class.java -> visitor.c(name, (value as Class<*>).toClassId())
                in el.e.a -> {
                    visitor.b(name, value)
                }
                else -> when {
                    Enum::class.java.isAssignableFrom(clazz) -> {
                        // An enum constant with its own body has an anonymous subclass as its
                        // class, for which isEnum is false, so the enclosing class is taken as the
                        // enum type.
                        val enumClass = if (clazz.isEnum) clazz else clazz.enclosingClass

                        visitor.d(name, ReflectClassUtilKt.a(enumClass), ul.e.k((value as Enum<*>).name))
                    }

                    Annotation::class.java.isAssignableFrom(clazz) -> {
                        // At runtime an annotation value is a proxy class, and its first interface
                        // is taken as the annotation type.
                        val annotationClass = clazz.interfaces.first()
                        visitor.f(name, ReflectClassUtilKt.a(annotationClass))?.let {
                            visitAnnotation(
                                it,
                                value as Annotation,
                                annotationClass,
                            )
                        }
                    }

                    clazz.isArray -> {
                        // When the visitor returns no array visitor, the elements are not walked
                        // and no closing a() call is made for the array.
                        val arrayVisitor = visitor.e(name)
                        if (arrayVisitor != null) {
                            val arrayClass = clazz.componentType!!
                            if (arrayClass.isEnum) {
                                val arrayClassId = ReflectClassUtilKt.a(arrayClass)
                                for (entry in (value as Array<*>)) {
                                    arrayVisitor.d(arrayClassId, ul.e.k((entry as Enum<*>).name))
                                }
                            } else if (arrayClass == Class::class.java) {
                                for (entry in (value as Array<*>)) {
                                    arrayVisitor.b((entry as Class<*>).toClassId())
                                }
                            } else if (Annotation::class.java.isAssignableFrom(arrayClass)) {
                                for (elem in (value as Array<*>)) {
                                    arrayVisitor
                                        .e(ReflectClassUtilKt.a(arrayClass))
                                        ?.let {
                                            visitAnnotation(
                                                it,
                                                elem as Annotation,
                                                arrayClass,
                                            )
                                        }
                                }
                            } else {
                                for (elem in (value as Array<*>)) {
                                    arrayVisitor.c(elem)
                                }
                            }
                            arrayVisitor.a()
                        }
                    }

                    else -> throw UnsupportedOperationException(
                        "Unsupported annotation argument value ($clazz): $value",
                    )
                }
            }
        }
        visitor.a()
    }

    /**
     * Entry point for one annotation: when b returns null, its arguments are not visited at all.
     */
    fun processAnnotation(
        visitor: ql.g.c,
        annotation: Annotation,
    ) {
        val annotationType = annotation.annotationClass.java
        visitor.b(ReflectClassUtilKt.a(annotationType), el.a_2(annotation))?.let {
            visitAnnotation(it, annotation, annotationType)
        }
    }

    /**
     * Rounds toward zero and keeps the sign: 2.7 gives 2.0 and -2.7 gives -2.0; NaN gives 0.0, and
     * infinities and both zeros come back unchanged, so -0.0 stays -0.0.
     */
    fun Double.truncateDouble(): Double {
        return if (isNaN()) {
            0.0
        } else if (isInfinite() || this == 0.0) {
            this
        } else {
            val sign = if (this > 0) 1.0 else -1.0
            sign * floor(abs(this))
        }
    }

    /**
     * Writes printable ASCII bytes as they are, the backslash, both quotes and the named control
     * characters as two-character escapes, and every other byte as a backslash followed by octal
     * digits.
     */
    fun zziy.escapeBytes(): String {
        val builder = StringBuilder(g())
        for (i in 0 until g()) {
            val b: Byte = a(i)
            when (b.toInt()) {
                0x5c -> builder.append("\\\\")
                0x27 -> builder.append("\\'")
                0x22 -> builder.append("\\\"")
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x0c -> builder.append("\\f")
                0x0a -> builder.append("\\n")
                0x0d -> builder.append("\\r")
                0x09 -> builder.append("\\t")
                0x0b -> builder.append("\\v")
                else -> {
                    // Byte is signed, so bytes 0x80 to 0xFF compare as negative and are caught by
                    // b < 0x20; b > 0x7e catches only 0x7f.
                    if (b < 0x20 || b > 0x7e) {
                        val octal = Integer.toOctalString((b.toInt() and 0xFF) + 256)
                        builder.append('\\')
                        builder.append(octal[octal.length - 3])
                        builder.append(octal[octal.length - 2])
                        builder.append(octal[octal.length - 1])
                    } else {
                        builder.append(b.toInt().toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Converts a parsed entity by its type after subtracting one, so type 2 is a string, 3 a
     * number, 4 a boolean and 5 a named list whose items are converted recursively; a null entity
     * gives UNDEFINED, a missing string EMPTY_STRING, a missing number or boolean a value wrapping
     * null, and any other type throws.
     */
    fun ScriptEntity?.convertEntity(): PassInformationRemoteDataSource {
        if (this == null) {
            return PassInformationRemoteDataSource.UNDEFINED
        }

        return when (this.type - 1) {
            1 -> if (this.hasStringValue()) SecretRemoteDataSource(this.stringValue) else PassInformationRemoteDataSource.EMPTY_STRING
            2 -> if (this.hasNumberValue()) NumberValue(this.numberValue) else NumberValue(null)
            3 -> if (this.hasBooleanValue()) BooleanValue(this.booleanValue) else BooleanValue(null)
            4 -> RedirectUrlRemoteDataSource(
                this.name,
                this.listItems.map { it.convertEntity() },
            )
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * Truncates toward zero, takes the remainder by 2^32 with the sign of the value, then keeps
     * the low 32 bits as a signed Int: 4294967301.0 gives 5, 2147483648.0 gives -2147483648, -1.5
     * gives -1, and NaN or infinity gives 0.
     */
    fun Double.doubleToInt32(): Int {
        if (isNaN() || isInfinite() || this == 0.0) {
            return 0
        }
        val sign = if (this > 0) 1.0 else -1.0
        return ((sign * floor(abs(this))) % 4.294967296E9).toLong().toInt()
    }

    /**
     * Maps [Any] to the corresponding [PassInformationRemoteDataSource] representation.
     */
    fun Any?.toJsonValue(): PassInformationRemoteDataSource {
        // Int and Long both widen to Double, so a Long beyond 2^53 loses precision, and a Float or
        // any other unlisted type throws. Map keys are stored by toString, null keys are dropped,
        // and each value is converted before its key is checked; lists keep their order by
        // appending at the current length.
        return when (this) {
            null -> PassInformationRemoteDataSource.NULL
            is String -> SecretRemoteDataSource(this)
            is Double -> NumberValue(this)
            is Long -> NumberValue(toDouble())
            is Int -> NumberValue(toDouble())
            is Boolean -> BooleanValue(this)
            is Map<*, *> -> {
                val jsonValue = BorderedItemBinding()
                for (key in this.keys) {
                    val mapModel = this[key].toJsonValue()
                    key?.also {
                        jsonValue.setProperty(
                            if (key is String) key else key.toString(),
                            mapModel,
                        )
                    }
                }
                jsonValue
            }
            is List<*> -> {
                val jsonArray = ArrayValue()
                this.forEach { jsonArray.set(jsonArray.length(), it.toJsonValue()) }
                jsonArray
            }
            else -> throw IllegalArgumentException("Invalid value type")
        }
    }

    /**
     * Increments the "runtime.counter" value of the [Scope] and checks that the number of executed instructions
     * has not exceeded 1000000. An [IllegalStateException] is thrown if the count exceeds the threshold.
     *
     * @return count after incrementing.
     */
    fun Scope.incrementCounter(): Int {
        // The check runs before the store, so an over-limit count is not written: a stored 1000000
        // becomes 1000001, the call throws, and 1000000 stays stored.
        val count = (get("runtime.counter").numberValue() + 1.0).doubleToInt32()
        if (count > 1000000) {
            throw IllegalStateException("Instructions allowed exceeded")
        }
        set("runtime.counter", NumberValue(count.toDouble()))
        return count
    }

    fun Double.toUint32(): Long {
        // Reinterprets the signed 32-bit result as unsigned: -1.0 gives 4294967295, while 5.0
        // stays 5.
        return doubleToInt32().toLong() and 0xFFFFFFFFL // Convert signed to unsigned
    }

    /**
     * Maps a [PassInformationRemoteDataSource] object to the corresponding kotlin object representation.
     */
    fun PassInformationRemoteDataSource.toJavaObject(): Any? {
        // NULL becomes null and UNDEFINED a zero-length string; objects and arrays are converted
        // recursively, and a NULL array entry is dropped, so later entries move down one index.
        // Any other value gives its numberValue when that is not NaN, otherwise its stringValue.
        return when (this) {
            PassInformationRemoteDataSource.NULL -> null
            PassInformationRemoteDataSource.UNDEFINED -> ""
            is BorderedItemBinding -> this.convertMap()
            is ArrayValue -> {
                val arrayAsList = mutableListOf<Any>()
                for (jsonValue in this) {
                    jsonValue.toJavaObject()?.let {
                        arrayAsList.add(it)
                    }
                }
                arrayAsList
            }
            else -> if (!numberValue().isNaN()) numberValue() else stringValue()
        }
    }

    // Checks the number of arguments passed in is equal to the code based definition.
    fun checkArgCount(
        name: String,
        expectedSize: Int,
        args: List<*>,
    ) {
        // With name "add", expectedSize 2 and three args, the message reads "add operation
        // requires 2 parameters found 3".
        if (args.size != expectedSize) {
            throw IllegalArgumentException(
                java.lang.String.format(
                    "%s operation requires %s parameters found %s",
                    name,
                    expectedSize,
                    args.size,
                ),
            )
        }
    }

    fun checkMinArgCount(
        name: String,
        expectedSize: Int,
        args: List<*>,
    ) {
        // Fewer than expectedSize args throws; any larger count passes.
        if (args.size < expectedSize) {
            throw IllegalArgumentException(
                java.lang.String.format(
                    "%s operation requires at least %s parameters found %s",
                    name,
                    expectedSize,
                    args.size,
                ),
            )
        }
    }

    fun checkMaxArgCount(
        name: String,
        expectedSize: Int,
        args: List<*>,
    ) {
        // More than expectedSize args throws; fewer, including none, pass.
        if (args.size > expectedSize) {
            throw IllegalArgumentException(
                java.lang.String.format(
                    "%s operation requires at most %s parameters found %s",
                    name,
                    expectedSize,
                    args.size,
                ),
            )
        }
    }

    /**
     * Checks if a [PassInformationRemoteDataSource] object is a non-negative integer.
     *
     * @return `true` if the object is a non-negative integer, `false` otherwise.
     */
    fun PassInformationRemoteDataSource?.isNonNegativeInteger(): Boolean {
        // null and NaN give false; 2.0 gives true, and 2.5 gives false because floor changes it.
        if (this == null) {
            return false
        }
        val value = numberValue()
        return !value.isNaN() && value >= 0 && value == floor(value) // Check for non-negative and no fraction part
    }

    /**
     * Compares the two [PassInformationRemoteDataSource] objects for equality.
     */
    fun PassInformationRemoteDataSource.areEqual(other: PassInformationRemoteDataSource): Boolean {
        // Values of different runtime classes never compare equal, so a number never matches a
        // string; a HoldCouponBinding or ElReceiptRemoteDataSource equals any value of its own
        // class, a NumberValue holding NaN equals nothing, and the remaining types compare by
        // identity.
        if (javaClass != other.javaClass) {
            return false
        }

        return when (this) {
            is HoldCouponBinding, is ElReceiptRemoteDataSource -> true
            is NumberValue -> !numberValue().isNaN() && !other.numberValue().isNaN() && numberValue().equals(other.numberValue())
            is SecretRemoteDataSource -> stringValue() == other.stringValue()
            is BooleanValue -> booleanValue() == other.booleanValue()
            else -> this === other
        }
    }

    /**
     * Returns whatever FirebaseAuthRegistrar's component lambda builds from the given container.
     */
    override fun b(container: uf.c): Any =
        FirebaseAuthRegistrar.`_lambda$getComponents$0`(container)
}
