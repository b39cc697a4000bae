package com.torronor.majica.domain.model.caution

/**
 * Title and description are required, while links may be null as well as empty.
 */
data class NoteDetail(
    val title: String,
    val description: String,
    val links: List<Link>?
)
