/*
 * Combines notes, agreements, banners and tutorials into one value; none may be null.
 */
package com.torronor.majica.domain.model.caution

data class CautionStatement(
    val notes: Note,
    val agreements: Agreements,
    val banners: Banners,
    val tutorials: Tutorials
)
