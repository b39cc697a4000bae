package com.torronor.majica.domain2.model

/**
 * Every field has a default; required may still be null despite defaulting to false.
 */
data class FlushMessage(
    val title: String? = null,
    val body: String? = null,
    val targetScreen: String? = null,
    val timeLimit: String? = null,
    val received: String? = null,
    val templateId: String? = null,
    val data: String? = null,
    val required: Boolean? = false,
    val hashId: String = "",
    val documentId: String = "",
    /** True for a message received after the screen opened; shown first, like PopupScreen's. */
    val afterNow: Boolean? = false
)
