/*
 * Holds optional tool and message strings, each defaulting to null when omitted.
 */
package com.torronor.majica.domain2.model.sns

data class MsgParams(
    val tool: String? = null,
    val message: String? = null,
)
