/*
 * Click listener that opens the popinfo settings screen from the message list it holds, through
 * the popinfo UI helper.
 */
package popinfo.ui;

import android.view.View;

import com.torronor.majica.popinfo.sdk.PopinfoList;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;

/**
 * popinfoの設定画面を開くためのクラスです。
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final PopinfoList popinfoList;

    public SettingsClickListener(PopinfoList popinfoList) {
        this.popinfoList = popinfoList;
    }

    @Override
    public final void onClick(View view) {
        PopinfoUiUtils.showPopinfoSettings(popinfoList);
    }
}
