package com.torronor.majica.util

import android.content.Context
import android.text.TextUtils
import me.prilarel.domain.pojo.NoteMessage

/**
 * Turns a server note into the html the older screens show (TextView.setTextNoteHtml), written
 * from its callers: the description, with each link's replaceKey replaced by an anchor to its url
 * showing its caption.
 */
object BlockTextFormatter {
    fun format(context: Context, note: NoteMessage): String {
        var html = note.description
        note.links.orEmpty().forEach { link ->
            if (link.replaceKey.isNotEmpty()) {
                val anchor = "<a href=\"${TextUtils.htmlEncode(link.url)}\">${TextUtils.htmlEncode(link.caption)}</a>"
                html = html.replace(link.replaceKey, anchor)
            }
        }
        return html
    }
}
