/*
 * Builds one shared lenient Gson instance and wraps parsing and serializing so that failures are
 * logged through Logger2 instead of thrown. Custom deserializers are registered for both the
 * primitive and the boxed forms of Int, Long, Float and Double, and for primitive Boolean. Each
 * deserializer first tries the JsonElement accessor. Most then parse the element's JSON text, and
 * the last resort is to log and return a default. That default is null for the adapters registered
 * on the primitive numeric types and zero for the boxed ones, so malformed numbers never abort a
 * whole parse.
 */
package com.torronor.majica.datalocal2.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import logging.Logger2
import java.lang.reflect.Type

/**
*  Simple Json Parsing
*/
object GsonUtil {
    /**
     * Single instance reused by fromJson and toJson, so every parse in the app sees the same
     * adapters. Int::class.javaPrimitiveType is the JVM int and javaObjectType is
     * java.lang.Integer, and Gson looks adapters up separately for each, so both must be
     * registered. Lenient mode lets Gson accept input that strict JSON rejects, such as unquoted
     * names or single-quoted strings.
     */
    val gson =
        GsonBuilder()
            .registerTypeAdapter(
                Int::class.javaPrimitiveType,
                IntType()
            )
            .registerTypeAdapter(
                Int::class.javaObjectType,
                IntPrimitiveType()
            )
            .registerTypeAdapter(
                Long::class.javaPrimitiveType,
                LongType()
            )
            .registerTypeAdapter(
                Long::class.javaObjectType,
                LongPrimitiveType()
            )
            .registerTypeAdapter(
                Float::class.javaPrimitiveType,
                FloatType()
            )
            .registerTypeAdapter(
                Float::class.javaObjectType,
                FloatPrimitiveType()
            )
            .registerTypeAdapter(
                Double::class.javaPrimitiveType,
                DoubleType()
            )
            .registerTypeAdapter(
                Double::class.javaObjectType,
                DoublePrimitiveType()
            )
            .registerTypeAdapter(
                Boolean::class.javaPrimitiveType,
                BooleanType()
            )
            .setLenient()
            .create()

    /**
     * Use this to parse string
     */
    fun <T> fromJson(
        jsonString: String?,
        type: Type?,
    ): T? {
        val data: T? =
            try {
                // T is erased at runtime, so this cast is unchecked and cannot fail here; a type
                // mismatch only surfaces where the caller uses the result. A null jsonString makes
                // Gson return null.
                gson.fromJson(jsonString, type) as T
            } catch (e: Exception) {
                // Every exception, including syntax errors and errors thrown by adapters, is
                // reduced to a logged message and a null result. A caller therefore cannot tell a
                // parse failure from JSON that simply decoded to null.
                Logger2.instance.error("Parse json error ${e.message}")
                null
            }
        return data
    }

    /**
     * To string.
     * Example: GsonUtil.toJson(object)
     */
    fun toJson(any: Any?): String {
        // Serialization errors are swallowed; the caller receives an empty string, which is not
        // valid JSON, instead of an exception.
        return try {
            gson.toJson(any)
        } catch (e: Exception) {
            Logger2.instance.error("Convert json error ${e.message}")
            ""
        }
    }

    /**
     * Registered for the primitive int type and returns null on failure. The accessor already
     * converts numeric strings, so "42" and 42 both give 42. The fallback parses the element's
     * serialized text, which for a string element still carries its quotes.
     */
    class IntType : JsonDeserializer<Int?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Int? {
            val out: Int? =
                try {
                    json.asInt
                } catch (e: Exception) {
                    try {
                        json.toString().toInt()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect int value",
                        )
                        null
                    }
                }
            return out
        }
    }

    /**
     * Registered for the boxed Integer type and returns 0 on failure. For example, "abc" makes
     * asInt throw, and its text "\"abc\"" also fails toInt, so the result is 0 plus one log line.
     */
    class IntPrimitiveType : JsonDeserializer<Int> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Int {
            val out: Int =
                try {
                    json.asInt
                } catch (e: Exception) {
                    try {
                        json.toString().toInt()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect int value",
                        )
                        0
                    }
                }
            return out
        }
    }

    /**
     * Same accessor, then text parse, then null sequence as IntType, but for the primitive long
     * type.
     */
    class LongType : JsonDeserializer<Long?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Long? {
            val out: Long? =
                try {
                    json.asLong
                } catch (e: Exception) {
                    try {
                        json.toString().toLong()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect long value",
                        )
                        null
                    }
                }
            return out
        }
    }

    /**
     * Registered for the boxed Long type; any value that cannot be read yields 0L after logging.
     */
    class LongPrimitiveType : JsonDeserializer<Long> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Long {
            val out: Long =
                try {
                    json.asLong
                } catch (e: Exception) {
                    try {
                        json.toString().toLong()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect long value",
                        )

                        0L
                    }
                }
            return out
        }
    }

    /**
     * Unlike the other numeric adapters, this one has no text-parsing fallback. If the accessor
     * throws, the error is logged and null is returned at once.
     */
    class FloatType : JsonDeserializer<Float?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Float? {
            val out: Float? =
                try {
                    json.asFloat
                } catch (e: Exception) {
                    Logger2.instance.error(
                        "Server return wrong data type. Expect float value",
                    )
                    null
                }
            return out
        }
    }

    /**
     * Registered for the boxed Float type; the fallback parses the JSON text, and 0.0f is returned
     * when both attempts fail.
     */
    class FloatPrimitiveType : JsonDeserializer<Float> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Float {
            val out: Float =
                try {
                    json.asFloat
                } catch (e: Exception) {
                    try {
                        json.toString().toFloat()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect float value",
                        )
                        0.0f
                    }
                }
            return out
        }
    }

    /**
     * Like FloatType, this has no second parse attempt, so any accessor failure becomes null.
     */
    class DoubleType : JsonDeserializer<Double?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Double? {
            val out: Double? =
                try {
                    json.asDouble
                } catch (e: Exception) {
                    Logger2.instance.error(
                        "Server return wrong data type. Expect double value",
                    )
                    null
                }
            return out
        }
    }

    /**
     * Registered for the boxed Double type; the element's text is tried before falling back to
     * 0.0.
     */
    class DoublePrimitiveType : JsonDeserializer<Double> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Double {
            val out: Double =
                try {
                    json.asDouble
                } catch (e: Exception) {
                    try {
                        json.toString().toDouble()
                    } catch (e: Exception) {
                        Logger2.instance.error(
                            "Server return wrong data type. Expect double value",
                        )
                        0.0
                    }
                }
            return out
        }
    }

    class BooleanType : JsonDeserializer<Boolean> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): Boolean {
            val out: Boolean =
                try {
                    // A primitive whose string form is exactly "1", such as the number 1 or the
                    // string "1", becomes true. Other primitives go through asBoolean, which
                    // matches "true" case-insensitively without throwing, so "0", 0 and "yes" all
                    // give false. Objects and arrays are what usually reach the catch block.
                    if (json.isJsonPrimitive && json.asString == "1") true else json.asBoolean
                } catch (e: Exception) {
                    // This runs only when asBoolean throws. It matches the element's JSON text, and
                    // any other text logs and yields false.
                    json.toString().let {
                        when (it) {
                            "1" -> true
                            "true" -> true
                            "false" -> false
                            else -> {
                                Logger2.instance.error(
                                    "Server return wrong data type. Expect boolean value",
                                )
                                false
                            }
                        }
                    }
                }
            return out
        }
    }
}
