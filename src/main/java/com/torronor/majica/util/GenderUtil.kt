package com.torronor.majica.util

import com.torronor.majica.App
import com.torronor.majica.R

/**
 * The member's sex as the older screens show it: the API's "Male", "Female" or "Other" (any case)
 * as 男性, 女性 or その他 (member_info_genders_array); anything else as "". Written from its caller
 * (ChangeRegisterInfoFragment).
 */
object GenderUtil {
    fun toDisplayText(sex: String?): String {
        val position = when {
            sex.equals("Male", true) -> 0
            sex.equals("Female", true) -> 1
            sex.equals("Other", true) -> 2
            else -> return ""
        }
        return App.instance.resources.getStringArray(R.array.member_info_genders_array)[position]
    }
}
