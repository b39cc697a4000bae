/*
 * Captures List<Int?> as a Gson TypeToken, keeping the element type at runtime.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int?>?>()
