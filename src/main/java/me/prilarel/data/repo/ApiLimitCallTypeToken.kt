/*
 * Subclasses Gson's TypeToken so the nullable Map<String?, Long?> type survives erasure.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken

class ApiLimitCallTypeToken : TypeToken<Map<String?, Long?>?>()
