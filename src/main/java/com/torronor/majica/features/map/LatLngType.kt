package com.torronor.majica.features.map

/**
 * Where a store search's position came from. The camera follows the ordinal: the current
 * location (0) and the map centre (2) fit the camera to the nearby stores, a selected store (1)
 * only moves it there, and NONE (no search yet) leaves it.
 */
enum class LatLngType {
    CURRENT_LOCATION,
    SELECTED_STORE,
    CENTER,
    NONE,
}
