/*
 * Serializable event with four optional string fields.
 */
package com.torronor.majica.domain2.bus

data class CouponExpireEvent(
    val onceInHours: String?,
    val title: String?,
    val message: String?,
    val buttonText: String?
) : IEventBus {
    /**
     * Leaves all four fields null.
     */
    constructor() : this(null, null, null, null)
}
