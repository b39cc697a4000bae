package com.torronor.majica.dataremote2.request.setting

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * ダイレクトメール設定リクエストボディ
 */
@Keep
data class DirectMailRequestBody(
    @f_2(name = "directmailflg") val directMailFlg: String,
)
