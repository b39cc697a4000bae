package com.torronor.majica.util

import java.util.Locale

/**
 * A store's distance from the user, given in metres, as the store lists show it.
 */
object DistanceFormatter {

    private const val METRES_PER_KILOMETRE = 1000

    /** Metres below one kilometre ("850m"), kilometres with one decimal above ("1.2km"). */
    fun format(metres: Int?): String {
        val value = metres ?: 0
        return if (value < METRES_PER_KILOMETRE) "${value}m" else toKilometers(value)
    }

    /** Always in kilometres with one decimal: 1234 gives "1.2km". */
    fun toKilometers(metres: Int?): String =
        String.format(Locale.US, "%.1fkm", (metres ?: 0) / METRES_PER_KILOMETRE.toDouble())
}
