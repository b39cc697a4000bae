/*
 * Holds gender constants: int codes 1 to 3 with -1 for unknown, English names, and Japanese labels
 * that include an extra unanswered option with no int code.
 */
package com.torronor.majica.constant

interface Gender {
    companion object {
        const val MALE: Int = 1

        const val FEMALE: Int = 2

        const val OTHER: Int = 3

        const val UNKNOWN: Int = -1

        const val MALE_NAME: String = "Male"

        const val FEMALE_NAME: String = "Female"

        const val OTHER_NAME: String = "Other"

        const val EMPTY: String = ""

        const val MALE_LOCALIZED: String = "男性"

        const val FEMALE_LOCALIZED: String = "女性"

        const val OTHER_LOCALIZED: String = "それ以外"

        const val UNANSWERED_LOCALIZED: String = "未回答"
    }
}
