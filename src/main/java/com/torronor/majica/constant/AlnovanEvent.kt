package com.torronor.majica.constant

/** Event keys the older coupon screens send to Alnovan (popinfo). */
object AlnovanEvent {

    /** The key of a coupon genre page shown, e.g. "coupon.all" for the genre "all". */
    fun forCouponGenre(code: String): String = "coupon.$code"
}
