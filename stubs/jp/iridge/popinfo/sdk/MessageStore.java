// Part of the stand-in for the popinfo SDK, which is not available here: the message store kept on
// this machine, an SQLite table with the columns the SDK's message cursor has (_id, title, content,
// content_type, sent, url, icon, category, read). read is 0 for unread, 1 for read, and -1 for a
// message the app has cut off; rows come newest first.
package jp.iridge.popinfo.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class MessageStore extends SQLiteOpenHelper {
    static final String TABLE = "messages";
    private static MessageStore instance;

    private MessageStore(Context context) {
        super(context, "popinfo_stand_in.db", null, 1);
    }

    static synchronized MessageStore get(Context context) {
        if (instance == null) {
            instance = new MessageStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL DEFAULT '',"
                + " content TEXT NOT NULL DEFAULT '', content_type TEXT, sent INTEGER NOT NULL, url TEXT, icon TEXT,"
                + " category TEXT, read INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    Cursor query(String selection, String[] args) {
        return getReadableDatabase().query(TABLE, null, selection, args, null, null, "sent DESC, _id DESC");
    }

    /** Adds a message, or replaces the one with the same id when id is not null; returns its id. */
    long insert(Long id, String title, String content, String contentType, long sent, String url,
                String icon, String category) {
        ContentValues values = new ContentValues();
        if (id != null) {
            values.put("_id", id);
        }
        values.put("title", title == null ? "" : title);
        values.put("content", content == null ? "" : content);
        values.put("content_type", contentType);
        values.put("sent", sent);
        values.put("url", url);
        values.put("icon", icon);
        values.put("category", category);
        values.put("read", 0);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    int setRead(String id, int flag) {
        ContentValues values = new ContentValues();
        values.put("read", flag);
        return getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{id});
    }
}
