/*
 * Defines two message tabs, and VALUES lists them in declaration order with NEWS first.
 */
package com.torronor.majica.domain2.model.message

enum class MessageTab {
    NEWS,
    EMAIL;

    companion object {
        val VALUES = values().toList()
    }
}
