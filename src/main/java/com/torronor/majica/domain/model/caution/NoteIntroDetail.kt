package com.torronor.majica.domain.model.caution

/**
 * Repeats NoteDetail's fields rather than extending it, and adds required intro and note strings.
 */
data class NoteIntroDetail(
    val title: String,
    val description: String,
    val links: List<Link>?,
    val intro: String,
    val note: String
)
