/*
 * Cursor adapter for the message list: newView inflates a row layout, and bindView fills in the
 * title and a friendly sent time from the cursor and styles the row by its read column.
 */
package popinfo.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torronor.majica.R;

import jp.iridge.popinfo.sdk.baseui.PopinfoBaseListAdapter;

/**
 * メッセージ一覧のアダプタです
 */
public final class PopinfoListAdapter extends PopinfoBaseListAdapter {
    public LayoutInflater inflater;

    public PopinfoListAdapter(Context context, Cursor c) {
        super(context, c);
        // Created once from the constructor context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {

        // すでに読んだか未読かを取得
        Long read = cursor.getLong(cursor.getColumnIndex("read"));

        TextView title = (TextView) view.findViewById(R.id.popinfo_list_title);

        // The title and time views are each optional; a row lacking one just skips that part.
        if (title != null) {
            // タイトル設定
            title.setText(cursor.getString(cursor.getColumnIndex("title")));

            // 未読判定
            setPopinfoListStyle(context, view, title, read);
        }

        TextView time = (TextView) view.findViewById(R.id.popinfo_list_time);

        if (time != null) {
            // 送信時間の整形
            String formatTime = getFriendlyTime(context,
                    cursor.getLong(cursor.getColumnIndex("sent")));

            // 送信時間設定
            time.setText(formatTime);
        }
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the list adds the row itself; parent is still used for layout
        // params.
        View v = inflater.inflate(R.layout.popinfo_list_row, parent, false);
        bindView(v, context, cursor);
        return v;
    }
}
