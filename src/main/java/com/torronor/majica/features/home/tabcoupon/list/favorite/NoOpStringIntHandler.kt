/*
 * Callback taking an error type string and a position, which ignores both and does nothing.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

class NoOpStringIntHandler : Function2<String, Int, Unit> {
    override fun invoke(errorType: String, position: Int) {
    }
}
