/*
 * Click listener that opens the message list and then finishes the message screen it holds.
 */
package popinfo.ui;

import android.view.View;

import com.torronor.majica.popinfo.sdk.PopinfoMessageView;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;

/**
 * 一覧を表示し、メッセージ画面を閉じるクラスです
 */
public final class ShowListClickListener implements View.OnClickListener {
    public final PopinfoMessageView messageView;

    public ShowListClickListener(PopinfoMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public final void onClick(View v) {
        PopinfoUiUtils.showPopinfoList(messageView);
        // Finishing after the list is started leaves the list, not this screen, on top.
        messageView.finish();
    }
}
