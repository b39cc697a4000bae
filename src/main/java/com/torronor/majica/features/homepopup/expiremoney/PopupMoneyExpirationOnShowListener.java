/*
 * When the money-expiration popup is shown, launches a coroutine bound to that fragment's
 * lifecycle scope, so the work is tied to the fragment's lifecycle.
 */
package com.torronor.majica.features.homepopup.expiremoney;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.CoroutineBuilders;

import lifecycle.BitmapLoader;

public final class PopupMoneyExpirationOnShowListener implements DialogInterface.OnShowListener {
    public final PopupMoneyExpirationFragment fragment;

    public PopupMoneyExpirationOnShowListener(PopupMoneyExpirationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface di) {
        PopupMoneyExpirationFragment fragment = this.fragment;
        int value = PopupMoneyExpirationFragment.DEFAULT_VALUE;
        // A null fragment fails this check before any coroutine is launched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CoroutineBuilders.launch(BitmapLoader.lifecycleScope(fragment), null, null, new PopupMoneyExpirationFragment$setupViews$3$1(fragment, null), 3);
    }
}
