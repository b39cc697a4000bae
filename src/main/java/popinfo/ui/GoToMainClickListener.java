/*
 * Click listener that asks the popinfo UI helper to go to the main activity from the message list
 * screen it holds.
 */
package popinfo.ui;

import android.view.View;

import com.torronor.majica.popinfo.sdk.PopinfoList;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;

/**
 * メッセージ一覧からメイン画面へ遷移するためのクラスです。
 */
public final class GoToMainClickListener implements View.OnClickListener {
    public final PopinfoList popinfoList;

    public GoToMainClickListener(PopinfoList popinfoList) {
        this.popinfoList = popinfoList;
    }

    @Override
    public final void onClick(View view) {
        PopinfoUiUtils.goToMainActivity(popinfoList);
    }
}
