/*
 * Shows the popinfo message inbox as a list backed by a message cursor from the popinfo SDK.
 * onInitialized sets the layout, wires the back, settings and item click listeners, and attaches
 * an adapter on a fresh cursor. Later message updates and resumes swap a new cursor in through
 * refreshCursor, and onDestroy closes whichever cursor is current. The listView and cursor fields
 * carry this state between the callbacks.
 */
package com.torronor.majica.popinfo.sdk;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.torronor.majica.R;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;
import jp.iridge.popinfo.sdk.PopinfoUtils;
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList;

import popinfo.ui.GoToMainClickListener;
import popinfo.ui.SettingsClickListener;
import popinfo.ui.MessageClickListener;
import popinfo.ui.PopinfoListAdapter;

public class PopinfoList extends PopinfoBaseList {
    public Cursor cursor;
    public ListView listView;

    /**
     * Returns the cached view when set. Otherwise it resolves the platform list and empty ids by
     * name and attaches the empty view, but it does not store the result, so callers assign
     * listView themselves.
     */
    public final ListView findListView() {
        ListView listView;
        ListView listView2 = this.listView;
        if (listView2 != null) {
            return listView2;
        }
        listView = (ListView) findViewById(getResources().getIdentifier("list", "id", "android"));
        listView.setEmptyView(findViewById(getResources().getIdentifier("empty", "id", "android")));
        return listView;
    }

    public final void refreshCursor() {
        // Needs the adapter that onInitialized installs, because the adapter is cast and used
        // without a check.
        ListView listView2 = findListView();
        this.listView = listView2;
        // CursorAdapter.changeCursor closes the previous cursor, so only this newest one is left
        // for onDestroy to close.
        this.cursor = PopinfoUtils.getPopinfoMessageCursor(this);
        ((CursorAdapter) listView2.getAdapter()).changeCursor(this.cursor);
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onDestroy() {
        super.onDestroy();
        Cursor cursor2 = this.cursor;
        // The cursor is still null if onInitialized never ran.
        if (cursor2 != null) {
            cursor2.close();
        }
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onInitialized(boolean z) {
        setContentView(R.layout.popinfo_list);
        ((ImageButton) findViewById(R.id.popinfo_imgbtn_back)).setOnClickListener(new GoToMainClickListener(this));
        ((ImageButton) findViewById(R.id.popinfo_imgbtn_settings)).setOnClickListener(new SettingsClickListener(this));
        this.listView = findListView();
        this.listView.setOnItemClickListener(new MessageClickListener(this));
        this.cursor = PopinfoUtils.getPopinfoMessageCursor(this);
        this.listView.setAdapter(new PopinfoListAdapter(this, this.cursor));
        PopinfoUiUtils.clearNotification(this);
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onMessageUpdated() {
        refreshCursor();
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onPause() {
        super.onPause();
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
    public final void onResume() {
        super.onResume();
        // listView is set only by onInitialized or refreshCursor, so a resume before
        // initialization skips a refresh that would find no adapter.
        if (this.listView != null) {
            refreshCursor();
        }
    }
}
