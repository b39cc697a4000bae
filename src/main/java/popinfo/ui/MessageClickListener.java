/*
 * Item click listener for the message list that opens the message screen for the tapped row.
 */
package popinfo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.torronor.majica.popinfo.sdk.PopinfoList;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;

/**
 * メッセージタップ時に、リスト上の選択IDを指定してメッセージ画面を表示します。
 */
public final class MessageClickListener implements AdapterView.OnItemClickListener {
    public final PopinfoList popinfoList;

    public MessageClickListener(PopinfoList popinfoList) {
        this.popinfoList = popinfoList;
    }

    /**
     * The id argument, not the position, is what selects the message shown.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 選択IDを指定してメッセージ画面を表示させる場合
        PopinfoUiUtils.showMessageView(popinfoList, id);
    }
}
