/*
 * Reads rows from a message cursor into AlnovanMessageInfo objects in cursor order. Each row's
 * columns are read by name. The read column sets the unread flag, and a value of -1 stops the
 * scan. The function owns the cursor: it closes it in every case, so callers must not reuse it.
 * Errors are printed and swallowed, so the caller gets whatever rows were built before the
 * failure.
 */
package com.torronor.majica.popinfo.sdk.data

import android.database.Cursor
import logging.Logger

fun Cursor.toMessageInfoList(): MutableList<AlnovanMessageInfo> {
    val returnList = mutableListOf<AlnovanMessageInfo>()
    try {
        Logger.log("Cursor get count ${this.count}")
        // An empty cursor returns an empty list, and the finally block still closes it.
        if (count <= 0) return returnList
        var flg = 0
        var i = 0
        while (moveToNext()) {
            if(flg == -1) break

            val id = getString(getColumnIndex("_id"))
            val title = getString(getColumnIndex("title"))
            val content = getString(getColumnIndex("content"))
            val contentType = getString(getColumnIndex("content_type"))
            val receiveTime = getString(getColumnIndex("sent"))
            val url = getString(getColumnIndex("url"))
            val icon = getString(getColumnIndex("icon"))
            val space = getString(getColumnIndex("category"))
            flg = getInt(getColumnIndex("read"))

            // Rows before a -1 are kept, and that row and all later ones are skipped.
            if(flg == -1) break
            // The index is 1-based over added rows: the first kept row gets 1.
            i++
            val messageIdAsNum = id.toLongOrNull()

            // The point flag is set when the title contains the full-width "（P）" marker anywhere.
            val pointFlg = title.indexOf("（P）", 0) >= 0

            // messageId is null when _id is not numeric, and unreadFlg is true only for read == 0.
            returnList.add(
                AlnovanMessageInfo(
                    favoriteFlg = false,
                    imageUrl = icon,
                    index = i,
                    messageId = messageIdAsNum,
                    pointFlg = pointFlg,
                    receivedDateTime = receiveTime,
                    title = title,
                    content = content,
                    contentType = contentType,
                    url = url,
                    unreadFlg = flg == 0,
                    isSelected = false,
                    category = space,
                )
            )

        }
    } catch (ex: Exception) {
        // Any failure ends the scan, and the rows built so far are still returned.
        ex.printStackTrace()
    } finally {
        // The cursor is closed on every path, including the early return for an empty cursor.
        close()
    }
    return returnList
}
