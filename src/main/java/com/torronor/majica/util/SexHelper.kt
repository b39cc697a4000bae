package com.torronor.majica.util

/** The registration screens' gender text: the code the API takes (Male/Female/Other) as shown. */
object SexHelper {
    fun format(sex: String?): String = when {
        sex.equals("Male", true) -> "男性"
        sex.equals("Female", true) -> "女性"
        sex.equals("Other", true) -> "その他"
        else -> sex.orEmpty()
    }
}
