/*
 * Six regions whose ids run from 0 to 5 in declaration order.
 */
package com.torronor.majica.domain2.model

enum class Area(
    val id: Int
) {
    HOKKAIDO_TOHOKU(
        id = 0
    ),
    KANTO(
        id = 1
    ),
    CENTER(
        id = 2
    ),
    KANSAI(
        id = 3
    ),
    CHINA_SHIKOKU(
        id = 4
    ),
    KYUSHU_OKINAWA(
        id = 5
    ),
    ;

    companion object {
        /**
         * Built once, avoiding the fresh array that values() returns on each call.
         */
        val VALUES = values().toList()
    }
}
