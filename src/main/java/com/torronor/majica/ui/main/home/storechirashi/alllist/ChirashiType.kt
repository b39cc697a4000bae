/*
 * Maps the integer passed in fragment arguments to a store list mode.
 */
package com.torronor.majica.ui.main.home.storechirashi.alllist

enum class ChirashiType(val value: Int) {
    LOCATION_STORE(0),
    STORE(1)
}
