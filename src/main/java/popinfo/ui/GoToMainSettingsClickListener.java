/*
 * Click listener that asks the popinfo UI helper to go to the main activity from the settings
 * screen it holds.
 */
package popinfo.ui;

import android.view.View;

import com.torronor.majica.popinfo.sdk.PopinfoSettings;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;

/**
 * 設定画面からメイン画面へ遷移するためのクラスです。
 */
public final class GoToMainSettingsClickListener implements View.OnClickListener {
    public final PopinfoSettings settings;

    public GoToMainSettingsClickListener(PopinfoSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        PopinfoUiUtils.goToMainActivity(settings);
    }
}
