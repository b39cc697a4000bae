package com.torronor.majica.util

import android.content.Context
import android.text.TextUtils
import me.prilarel.domain.pojo.NoteMessage
import me.prilarel.domain.pojo.TopBlock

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

    /** A top block's description, with its replaceKey replaced by its caption. */
    fun format(context: Context, block: TopBlock): String =
        if (block.replaceKey.isEmpty()) block.description
        else block.description.replace(block.replaceKey, TextUtils.htmlEncode(block.caption))
}
