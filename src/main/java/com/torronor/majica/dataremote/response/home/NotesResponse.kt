/*
 * Maps a note with title, contents, an optional link and nested screen and button settings.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class NotesResponse(
    @f_2(name = "button")
    val button: ButtonResponse? = null,
    @f_2(name = "contents")
    val contents: String,
    @f_2(name = "path_or_link")
    val pathOrLink: String?,
    @f_2(name = "screen")
    val screen: ScreenResponse,
    @f_2(name = "title")
    val title: String,
) {
    /**
     * Carries only the OK button caption.
     */
    @Keep
    data class ButtonResponse(
        @f_2(name = "caption_ok")
        val captionOk: String,
    )

    /**
     * Identifies the screen by id and flags popup mode and a close button.
     */
    @Keep
    data class ScreenResponse(
        @f_2(name = "close_button")
        val closeButton: Boolean,
        @f_2(name = "id")
        val id: String,
        @f_2(name = "popup_mode")
        val popupMode: Boolean,
    )
}
