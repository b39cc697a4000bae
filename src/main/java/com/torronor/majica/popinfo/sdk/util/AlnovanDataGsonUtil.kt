/*
 * Builds one shared Gson whose number and boolean reading tolerates mismatched server values: each
 * registered deserializer first tries Gson's own conversion, most then retry by parsing the
 * element's JSON text, and on failure they log an error and return a fallback instead of throwing.
 * Int, Long, Float and Double each get two deserializers; the one that falls back to null is
 * registered for the primitive class, and the one that falls back to zero is registered for the
 * boxed class. Boolean has one deserializer, registered only for the primitive class.
 */
package com.torronor.majica.popinfo.sdk.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import logging.Logger2

import java.lang.reflect.Type

/**
 * Holds the shared instance; the nested deserializers keep no fields, so one instance of each
 * serves every call.
 */
object AlnovanDataGsonUtil {
    /**
     * Gson instance
     */
    val gson: Gson = GsonBuilder().registerTypeAdapter(Int::class.javaPrimitiveType, IntType())
                .registerTypeAdapter(Int::class.javaObjectType, IntPrimitiveType())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongType())
                .registerTypeAdapter(Long::class.javaObjectType, LongPrimitiveType())
                .registerTypeAdapter(Float::class.javaPrimitiveType, FloatType())
                .registerTypeAdapter(Float::class.javaObjectType, FloatPrimitiveType())
                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleType())
                .registerTypeAdapter(Double::class.javaObjectType, DoublePrimitiveType())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanType())
                .create()

    /**
     * Bound to the primitive int class; a value that cannot be read is logged and comes back as
     * null rather than 0.
     */
    class IntType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret: Int? = null

            try {
                // Gson's own conversion truncates a number, so 1.9 gives 1, and parses a string
                // primitive, so "42" gives 42; a null element makes the !! throw, and the catch
                // below takes that too.
                ret = json!!.asInt
            } catch (iae: Exception) {
                try {
                    // Retries on the element's JSON text, which for a string primitive still
                    // carries its quotes; a null element reaches here as the text "null".
                    ret = Integer.parseInt(json.toString())
                } catch (nfe: Exception) {
                    // Nothing is rethrown, so Gson carries on with the rest of the document.
                    Logger2.log.e("Server return wrong data type. Expect int value")
                }
            }
            return ret
        }
    }

    /**
     * Bound to the boxed Integer class: the same two attempts as above, but an unreadable value
     * comes back as 0.
     */
    class IntPrimitiveType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret = 0
            try {
                ret = json!!.asInt
            } catch (iae: Exception) {
                try {
                    ret = Integer.parseInt(json.toString())
                } catch (nfe: Exception) {
                    Logger2.log.e("Server return wrong data type. Expect int value")
                }
            }
            return ret
        }
    }

    /**
     * Long counterpart of the int reader for the primitive class: same two attempts, null on
     * failure.
     */
    class LongType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret: Long? = null

            try {
                ret = json!!.asLong
            } catch (iae: Exception) {
                try {
                    ret = java.lang.Long.parseLong(json.toString())
                } catch (nfe: Exception) {
                    Logger2.log.e("Server return wrong data type. Expect long value")
                }
            }
            return ret
        }
    }

    /**
     * Boxed Long reader: same two attempts, 0 on failure.
     */
    class LongPrimitiveType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret: Long = 0
            try {
                ret = json!!.asLong
            } catch (iae: Exception) {
                try {
                    ret = java.lang.Long.parseLong(json.toString())
                } catch (nfe: Exception) {
                    Logger2.log.e("Server return wrong data type. Expect long value")
                }
            }
            return ret
        }
    }

    /**
     * Primitive-class float reader with only Gson's conversion and no text retry; failure yields
     * null.
     */
    class FloatType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret: Float? = null

            try {
                ret = json!!.asFloat
            } catch (iae: Exception) {
                Logger2.log.e("Server return wrong data type. Expect float value")
            }
            return ret
        }
    }

    /**
     * Boxed Float reader, with the text retry, giving 0f when both attempts fail.
     */
    class FloatPrimitiveType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Any? {
            var ret = 0f
            try {
                ret = json!!.asFloat
            } catch (iae: Exception) {
                try {
                    ret = java.lang.Float.parseFloat(json.toString())
                } catch (nfe: Exception) {
                    Logger2.log.e("Server return wrong data type. Expect float value")
                }
            }
            return ret
        }
    }

    /**
     * Primitive-class double reader, like the float one: one attempt, null on failure.
     */
    class DoubleType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?,
                                 typeOfT: Type,
                                 context: JsonDeserializationContext): Any? {
            var ret: Double? = null

            try {
                ret = json!!.asDouble
            } catch (iae: Exception) {
                Logger2.log.e("Server return wrong data type. Expect double value")
            }
            return ret
        }
    }

    /**
     * Boxed Double reader with the text retry, giving 0.0 when both attempts fail.
     */
    class DoublePrimitiveType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?,
                                 typeOfT: Type,
                                 context: JsonDeserializationContext): Any? {
            var ret = 0.0
            try {
                ret = json!!.asDouble
            } catch (iae: Exception) {
                try {
                    ret = java.lang.Double.parseDouble(json.toString())
                } catch (nfe: Exception) {
                    Logger2.log.e("Server return wrong data type. Expect double value")
                }
            }
            return ret
        }
    }

    class BooleanType : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement,
                                 typeOfT: Type,
                                 context: JsonDeserializationContext): Any? {
            // Returned unchanged when nothing below matches, so unreadable input reads as false.
            var ret = false
            try {
                // asBoolean accepts any primitive. true or "true" in any case gives true, as does
                // 1 or "1"; every other primitive gives false. Only elements that make it throw
                // reach the when, which matches their JSON text.
                ret = if (json.isJsonPrimitive && json.asString == "1") true else json.asBoolean
            } catch (iae: Exception) {
                // An object such as {} or a JSON null gives text that no branch matches, so it is
                // logged and the result stays false.
                when (json.toString()) {
                    "1", "true" -> ret = true
                    "false" -> ret = false
                    else -> Logger2.log.e("Server return wrong data type. Expect boolean value")
                }
            }
            return ret
        }
    }
}
