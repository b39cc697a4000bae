package me.prilarel.common.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The one Gson instance of the app, with null-safe helpers: a null or unparsable text gives null.
 */
object GsonHelper {

    val instance: Gson = Gson()

    fun toJson(value: Any?): String = instance.toJson(value)

    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            instance.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun <T> fromJson(json: String?, clz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            instance.fromJson(json, clz)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * A JSON object of string values, such as a push payload's data field.
     */
    fun fromJson(json: String?): Map<String, String>? =
        fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
}
