/*
 * Lists the timeline tabs; VALUES keeps them in declaration order.
 */
package com.torronor.majica.domain.model.timeline

enum class TimelineTab {
    ALL,
    STORE,
    ITEM_INFORMATION,
    CAMPAIGN,
    NOTICE,
    ;
    companion object {
        val VALUES = values().toList()
    }
}
