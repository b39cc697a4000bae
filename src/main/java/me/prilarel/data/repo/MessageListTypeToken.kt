/*
 * Keeps the nullable List<MessageEntity> type available to Gson at runtime.
 */
package me.prilarel.data.repo

import com.google.gson.reflect.TypeToken
import me.prilarel.data.local.entity.MessageEntity

class MessageListTypeToken : TypeToken<List<MessageEntity>?>()
