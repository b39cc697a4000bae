// Stand-in for jp.iridge.popinfo.sdk.PopinfoUtils from the popinfo SDK, which is not available here.
// Reads and marks the messages kept on this machine (see MessageStore).
package jp.iridge.popinfo.sdk;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import jp.iridge.popinfo.sdk.data.PopinfoMessage;

public final class PopinfoUtils {
    private PopinfoUtils() {
    }

    /** All messages, newest first, as a cursor the caller closes. */
    public static Cursor getPopinfoMessageCursor(Context context) {
        return MessageStore.get(context).query(null, null);
    }

    public static List<PopinfoMessage> getPopinfoAllMessages(Context context) {
        List<PopinfoMessage> result = new ArrayList<>();
        try (Cursor cursor = MessageStore.get(context).query(null, null)) {
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        }
        return result;
    }

    /** The message with this id, or null when there is none. */
    public static PopinfoMessage getPopinfoMessage(Context context, long id) {
        try (Cursor cursor = MessageStore.get(context).query("_id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Marks the message read; false when there is no message with this id. */
    public static boolean updateReadFlag(Context context, long id) {
        return MessageStore.get(context).setRead(String.valueOf(id), 1) > 0;
    }

    private static PopinfoMessage read(Cursor c) {
        return new PopinfoMessage(
                c.getLong(c.getColumnIndexOrThrow("_id")),
                c.getString(c.getColumnIndexOrThrow("title")),
                c.getString(c.getColumnIndexOrThrow("content")),
                c.getString(c.getColumnIndexOrThrow("content_type")),
                c.getString(c.getColumnIndexOrThrow("url")),
                c.getLong(c.getColumnIndexOrThrow("sent")),
                c.getInt(c.getColumnIndexOrThrow("read")) != 0);
    }
}
