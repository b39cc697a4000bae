package app.charge

import android.net.Uri

/** Whether a launched link is the one asked for (the charge screen reports each launch with its link). */
fun isSameUri(launched: Uri, asked: Uri): Boolean = launched == asked
