package com.torronor.majica.domain2.model.mypage

/**
 * SNS連携ボタン設定．
 *
 * @property captionOk ボタン表示値
 */
data class SnsButton(
    val captionOk: String? = null,
)
