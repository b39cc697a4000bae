/*
 * Popup content with nullable fields and a nested button list; hashId and documentId default to
 * empty strings.
 */
package com.torronor.majica.domain2.model

data class PopupScreen(
    val title: String?,
    val body: String?,
    val targetScreen: String?,
    val timeLimit: String?,
    val received: String?,
    val required: Boolean?,
    val img: String?,
    val button: List<Button>?,

    val hashId: String = "",
    val documentId: String = "",
) {
	data class Button(
        val caption: String?,
        val url: String?,
    )
}
