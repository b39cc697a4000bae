/*
 * Captures ArrayList<Int?> for Gson, because a plain class literal loses element types.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken

class IntegerArrayListTypeToken : TypeToken<ArrayList<Int?>?>()
