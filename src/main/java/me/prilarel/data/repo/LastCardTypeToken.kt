/*
 * Gson TypeToken for LastCardEntity, which has no type arguments, unlike its siblings.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken
import me.prilarel.data.local.entity.LastCardEntity

class LastCardTypeToken : TypeToken<LastCardEntity>()
