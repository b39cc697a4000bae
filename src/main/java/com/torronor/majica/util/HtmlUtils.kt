package com.torronor.majica.util

import android.content.Context
import me.prilarel.domain.pojo.NoteMessage

/** Html helpers of the older screens, written from their callers. */
object HtmlUtils {
    /** A server note as html: its description with each link put in as an anchor. */
    object BlockTextFormatter {
        fun format(context: Context, note: NoteMessage): String =
            com.torronor.majica.util.BlockTextFormatter.format(context, note)

        fun formatNoteMessage(context: Context, note: NoteMessage): String = format(context, note)
    }
}
