/*
 * Two message tabs; VALUES holds them as a List in declaration order.
 */
package com.torronor.majica.domain.model.message

enum class MessageTab {
    NEWS, EMAIL;
    companion object { val VALUES = values().toList() }
}
