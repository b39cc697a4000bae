/*
 * Pairs each constant with its lowercase string key, mkt or rt.
 */
package com.torronor.majica

enum class NeolaneSrc(val key: String) {
    MKT("mkt"),
    RT("rt")
}
