package com.torronor.majica.features.home

/**
 * Scroll-driven UI events that the home tabs send to HomeViewModel. HomeFragment shows or hides
 * the bottom navigation from them; the home tab enables or disables its app bar scrolling.
 */
enum class HomeScrollUIEvent {
    HIDE_BOTTOM_NAV,
    SHOW_BOTTOM_NAV,
    DISABLE_SCROLL,
    ENABLE_SCROLL,
}
