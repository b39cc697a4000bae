/*
 * Pairs each screen with a navigation fragment id and a route string; HOME carries the placeholder
 * route "no_need".
 */
package com.torronor.majica.main

import com.torronor.majica.R

enum class CurrentScreen(val fragmentId: Int, val route: String) {
    HOME(R.id.homeFragment, "no_need"),
    CHANGE_STORE(R.id.changeStoreFragment, "change_store"),
    BARCODE_DETAIL(R.id.barCodeFragment, "barcode_detail"),
    CHARGE(R.id.chargeContainerFragment, "charge_index"),
    EMAIL(R.id.messageFragment, "message");

    companion object {
        /**
         * Built from values(), so its order follows the declarations, HOME first.
         */
        val entries: List<CurrentScreen> = values().toList()
    }
}
