// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseListAdapter from the popinfo SDK, which is
// not available here. A CursorAdapter over the message cursor (PopinfoUtils.getPopinfoMessageCursor)
// with the SDK's two row helpers.
package jp.iridge.popinfo.sdk.baseui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.TextView;

public abstract class PopinfoBaseListAdapter extends CursorAdapter {
    public PopinfoBaseListAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /** Unread messages (read 0) get a bold title, the others a normal one. */
    public void setPopinfoListStyle(Context context, View row, TextView title, Long read) {
        boolean unread = read != null && read == 0L;
        title.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** The time for a row: only the time for today, the date and time otherwise. */
    public String getFriendlyTime(Context context, long millis) {
        int flags = DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME
                : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, millis, flags);
    }
}
