/*
 * Records List<String?> for Gson, so parsed JSON arrays come back as string lists.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>?>()
