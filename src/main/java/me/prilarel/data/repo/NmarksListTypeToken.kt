/*
 * Gson TypeToken for a nullable list of nullable NmarksEntity items.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken
import me.prilarel.data.local.entity.NmarksEntity

class NmarksListTypeToken : TypeToken<List<NmarksEntity?>?>()
