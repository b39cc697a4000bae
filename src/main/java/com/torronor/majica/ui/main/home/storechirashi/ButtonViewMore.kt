/*
 * Four states that show or hide a view-more or view-all button.
 */
package com.torronor.majica.ui.main.home.storechirashi

enum class ButtonViewMore {
    SHOW_BUTTON_VIEW_MORE,
    HIDE_BUTTON_VIEW_MORE,
    SHOW_BUTTON_VIEW_ALL,
    HIDE_BUTTON_VIEW_ALL
}
