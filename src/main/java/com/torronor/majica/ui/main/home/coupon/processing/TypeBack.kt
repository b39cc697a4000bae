/*
 * Names two back targets, each with a fixed Int code.
 */
package com.torronor.majica.ui.main.home.coupon.processing

enum class TypeBack(val code: Int) {
    BACK_TO_COUPON_LIST(0),
    BACK_TO_ITEM_TENANT(1)
}
