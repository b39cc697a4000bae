/*
 * Converts between JvmType values and JVM type descriptor strings, mapping primitives to their
 * wrapper object types. The same class also acts as a Gson ObjectConstructor that creates
 * LinkedTreeMap instances. Its companion holds coroutine helpers for awaiting deferreds and
 * routing exceptions, a hexadecimal encoder with its digit tables, Android attribute arrays and
 * named SentinelType markers. The instance methods are open, so subclasses can override any single
 * mapping.
 */
package util.jvm

import app.dispatch2.AwaitAll
import app.dispatch2.CompletableDeferred
import app.dispatch2.CompletableDeferredImpl
import app.dispatch2.CoroutineExceptionHandler
import app.dispatch2.Deferred
import app.symbol.SentinelType
import com.torronor.majica.R
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import types.jvm.JvmClassName
import types.load.JvmType

/**
 * Stateless, so INSTANCE, SHARED_INSTANCE and any new object all behave alike.
 */
open class JvmTypeMapper : ObjectConstructor<Any> {

    // Maps a primitive JvmType to the object type of its wrapper class
    open fun mapPrimitiveToInternal(value: Any?): Any? = when (val type = value as JvmType?) {
        is JvmType.Primitive -> type.jvmPrimitiveType?.let {
            // Example: Primitive(INT) has wrapper java.lang.Integer, giving
            // Object("java/lang/Integer"). Void, which is Primitive(null), and non-primitive types
            // are returned unchanged. A non-null argument that is not a JvmType makes the cast
            // throw.
            toObjectType(JvmClassName.byFqNameWithoutInnerClasses(it.wrapperFqName).internalName)
        } ?: type
        else -> type
    }

    // Parses a JVM type descriptor such as I, [I or Ljava/lang/String;
    open fun parseDescriptor(representation: String): JvmType = when (val indexOfClass = representation[0]) {
        in JvmPrimitiveType.values().map { it.desc[0] } -> {
            // The first character is matched against each JvmPrimitiveType descriptor, e.g. "I"
            // gives Primitive(INT). An empty string throws on index 0.
            JvmType.Primitive(JvmPrimitiveType.values().first { it.desc[0] == indexOfClass })
        }

        'V' -> {
            // Void has no JvmPrimitiveType, so it is kept as Primitive(null); toDescriptor maps
            // null back to "V".
            JvmType.Primitive(null)
        }

        '[' -> JvmType.Array(parseDescriptor(representation.substring(1)))

        else -> {
            // The result of the trailing ';' check is not used
            if (representation[0] == 'L' && representation.length > 0) {
                representation[representation.lastIndex].equals(';', ignoreCase = false)
            }
            // Drops the first and last characters: "Ljava/lang/String;" becomes
            // "java/lang/String". Arrays recurse one '[' at a time, so "[[I" becomes
            // Array(Array(Primitive(INT))).
            JvmType.Object(representation.substring(1, representation.length - 1))
        }
    }

    // Maps a PrimitiveType to its JvmType
    open fun primitiveTypeToJvm(type: PrimitiveType): JvmType.Primitive = when (type) {
        // Each PrimitiveType maps to the JvmType constant of the same name.
        PrimitiveType.BOOLEAN -> JvmType.BOOLEAN

        PrimitiveType.CHAR -> JvmType.CHAR

        PrimitiveType.BYTE -> JvmType.BYTE

        PrimitiveType.SHORT -> JvmType.SHORT

        PrimitiveType.INT -> JvmType.INT

        PrimitiveType.FLOAT -> JvmType.FLOAT

        PrimitiveType.LONG -> JvmType.LONG

        PrimitiveType.DOUBLE -> JvmType.DOUBLE
    }

    // Builds the descriptor string of a JvmType, e.g. Ljava/lang/Object;
    open fun toDescriptor(type: JvmType): String = when (type) {
        is JvmType.Array -> "[" + toDescriptor(type.elementType)
        is JvmType.Primitive -> type.jvmPrimitiveType?.desc ?: "V"
        is JvmType.Object -> "L" + type.internalName + ";"
    }

    /**
     * The argument must be a JvmType; null or any other type makes the cast throw.
     */
    open fun describe(o: Any?): String = toDescriptor(o as JvmType)

    open fun toObjectType(internalName: String): JvmType.Object = JvmType.Object(internalName)

    /**
     * Gson asks for a new map each time, so each call returns a fresh, empty LinkedTreeMap.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    /**
     * Only paddingBottom is used: the path gets a line to (paddingBottom, 0), and the other three
     * parameters have no effect.
     */
    open fun applyStyle(paddingBottom: Float, cornerRadius: Float, elevation: Float, view: ShapePath) {
        view.lineTo(paddingBottom, 0f)
    }

    open fun classObjectType(): JvmType.Object = toObjectType("java/lang/Class")

    companion object {

        // An empty collection returns an empty list at once without suspending; otherwise all
        // deferreds are wrapped in AwaitAll and its await result is returned.
        suspend fun combine(deferreds: Collection<Deferred<*>>): Any? =
            if (deferreds.isEmpty()) emptyList<Nothing>() else AwaitAll(deferreds.toTypedArray()).await()

        // Passes the exception to the context's handler, falling back to the default handling
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                // A handler in the context takes the exception and ends the call; without one,
                // control reaches the final fallback call.
                val handler = context[CoroutineExceptionHandler.Key]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (suppressedException: Throwable) {
                // If the lookup or the handler throws something other than the original exception,
                // the new exception is wrapped in a RuntimeException that carries the original as
                // suppressed, so neither is lost.
                val e: Throwable = if (suppressedException !== exception) {
                    val rethrowable = RuntimeException("Exception while trying to handle coroutine exception", suppressedException)
                    rethrowable.addSuppressed(exception)
                    rethrowable
                } else {
                    exception
                }
                kotlinx.coroutines.a_2.a(context, e)
                return
            }
            kotlinx.coroutines.a_2.a(context, exception)
        }

        // A state set that holds only the checked attribute.
        val CHECKED_STATE_SET = intArrayOf(R.attr.checked)

        val INSTANCE: JvmTypeMapper = JvmTypeMapper()

        // Returns a new CompletableDeferredImpl on each call.
        fun createEmptyTree(): CompletableDeferred<Any?> = CompletableDeferredImpl(null)

        // Encodes the bytes as uppercase hexadecimal
        fun ByteArray.toHexString(): String =
            HEX_DIGITS_UPPER.let { lookup ->
                joinToString("") {
                    val i = it.toInt()
                    // Two digits per byte, high nibble first. Example: 0x3C is 60; (60 and 0xF0)
                    // ushr 4 = 3 gives '3', and 60 and 0x0F = 12 gives 'C'. Masking removes sign
                    // extension, so -1 gives "FF".
                    lookup[i and 0xF0 ushr 4].toString() + lookup[i and 0x0F]
                }
            }

        // Sixteen entries indexed by nibble value, 0 to 15.
        val HEX_DIGITS_UPPER: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        val HEX_DIGITS_LOWER: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        val SHARED_INSTANCE = JvmTypeMapper()

        // Thirteen attributes: two from the platform and eleven from the app.
        val CARD_VIEW_ATTRS: IntArray = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
            R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop,
        )

        // Each marker is a separate SentinelType object whose label is its own name.
        val EMPTY = SentinelType("EMPTY")

        val OFFER_SUCCESS = SentinelType("OFFER_SUCCESS")

        val OFFER_FAILED = SentinelType("OFFER_FAILED")

        val POLL_FAILED = SentinelType("POLL_FAILED")


        val ENQUEUE_FAILED = SentinelType("ENQUEUE_FAILED")

        val ON_CLOSE_HANDLER_INVOKED = SentinelType("ON_CLOSE_HANDLER_INVOKED")
    }
}
