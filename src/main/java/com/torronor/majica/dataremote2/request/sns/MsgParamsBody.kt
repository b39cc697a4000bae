/*
 * Pairs a tool name with a message and turns them into JSON text.
 */
package com.torronor.majica.dataremote2.request.sns

import androidx.annotation.Keep
import com.google.gson.Gson
import com.squareup.moshi.Json as f_2

@Keep
data class MsgParamsBody(
  @f_2(name = "tool") val tool: String? = null, // ツール
  @f_2(name = "message") val message: String? = null, // メッセージ
) {
  fun toMsg(): String {
    // Gson leaves out null fields by default, so MsgParamsBody(tool = "x") yields {"tool":"x"}.
    return Gson().toJson(this)
  }
}
