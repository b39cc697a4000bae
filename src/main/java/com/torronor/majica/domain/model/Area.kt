/*
 * Six regions with integer ids; VALUES holds them in declaration order as a List.
 */
package com.torronor.majica.domain.model

enum class Area(val id: Int) {
    HOKKAIDO_TOHOKU(0),
    KANTO(1),
    CENTER(2),
    KANSAI(3),
    CHINA_SHIKOKU(4),
    KYUSHU_OKINAWA(5);

    companion object {
        val VALUES = values().toList()
    }
}
