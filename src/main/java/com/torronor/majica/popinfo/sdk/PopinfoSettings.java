/*
 * Hosts the popinfo settings screen on the SDK base class, adding only a back button listener
 * after the base onCreate, while preference changes are received and ignored.
 */
package com.torronor.majica.popinfo.sdk;

import android.os.Bundle;
import android.widget.ImageButton;

import com.torronor.majica.R;

import jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings;

import popinfo.ui.GoToMainSettingsClickListener;

public class PopinfoSettings extends PopinfoBaseSettings {
    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ImageButton) findViewById(R.id.popinfo_imgbtn_back)).setOnClickListener(new GoToMainSettingsClickListener(this));
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings
    public final void onPause() {
        super.onPause();
    }

    /**
     * Changes are accepted and dropped; the screen does not react to any preference here.
     */
    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings
    public final void onPreferenceChanged(String str, boolean z) {
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings
    public final void onResume() {
        super.onResume();
    }
}
