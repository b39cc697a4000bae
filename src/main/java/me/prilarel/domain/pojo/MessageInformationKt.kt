/*
 * Turns message query rows into MessageInfo lists and counts selected messages in a list.
 * toMessageInfoList walks a Cursor row by row, reads each column by name, and stops at the first
 * row whose read value is -1. It closes the cursor on every path, so the cursor cannot be used
 * after the call. getItemSelected also accepts a null list.
 */
@file:JvmName("MessageInformationKt")

package me.prilarel.domain.pojo

import android.database.Cursor

import timber.log.Timber

/**
 * Gives null for a null list, 0 when nothing is selected, otherwise the count; two selected out of
 * five gives 2.
 */
fun List<MessageInfo>?.getItemSelected(): Int? = this?.filter { it.isSelected }?.size

fun Cursor.toMessageInfoList(): List<MessageInfo> {
    val listMessageInfo: MutableList<MessageInfo> = mutableListOf<MessageInfo>()
    try {
        // Starts at 0 so the loop can begin; a row with read -1 keeps that row out and ends the
        // loop at the next check.
        var readExist = 0
        Timber.d("Cursor get count ${this.count}")
        if (this.count > 0) {
            var index = 0
            while (this.moveToNext() && readExist != -1) {
                val messageId = this.getString(this.getColumnIndex("_id"))
                val messageTitle = this.getString(this.getColumnIndex("title"))
                val messageContent = this.getString(this.getColumnIndex("content"))

                val messageType = this.getString(this.getColumnIndex("content_type"))
                val messageReceivedDate = this.getString(this.getColumnIndex("sent"))
                val messageUrl = this.getString(this.getColumnIndex("url"))

                val messageIcon = this.getString(this.getColumnIndex("icon"))
                val messageCategory = this.getString(this.getColumnIndex("category"))

                readExist = this.getInt(this.getColumnIndex("read"))

                if (readExist != -1) {
                    // Counts only rows that are added, so the first kept message gets index 1.
                    index++
                    listMessageInfo.add(
                        MessageInfo(
                            index = index,
                            messageId = messageId.toIntOrNull(),
                            title = messageTitle,
                            content = messageContent,
                            imageUrl = messageIcon,
                            contentType = messageType,
                            receivedDateTime = messageReceivedDate,
                            unreadFlg = readExist == 0,
                            url = messageUrl,
                            category = messageCategory,
                            pointFlg = messageTitle.indexOf("（P）") >= 0
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Any exception is printed, and the rows added before it are still returned.
        e.printStackTrace()
    } finally {
        // Runs after success or failure alike.
        this.close()
    }
    return listMessageInfo
}
