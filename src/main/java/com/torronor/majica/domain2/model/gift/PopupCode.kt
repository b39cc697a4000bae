/*
 * Compile-time integer codes distinguishing popup display, error display and an unknown state.
 */
package com.torronor.majica.domain2.model.gift

object PopupCode {
    const val SHOW_POPUP = 1
    const val SHOW_ERROR = 0
    const val UNKNOWN = -1
}
