package com.torronor.majica.ui.main.home.coupon.itemscategory.adapter

/** A coupon's useStatus as the coupon rows read it. */
enum class USE(val value: Int) {
    /** Not usable yet: no button. */
    STATUS_0(0),

    /** Usable: the use button. */
    STATUS_1(1),

    /** Granted (used): the granted layout with its expiry. */
    STATUS_3(3)
}
