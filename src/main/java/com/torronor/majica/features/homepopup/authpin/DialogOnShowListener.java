/*
 * Routes a dialog's on-show event to one of four popup fragments, picked by an integer kind fixed
 * at construction, with the stored fragment cast to the type that kind expects. Kind 0 launches a
 * coroutine in the auth PIN fragment's lifecycle scope, while the other branches hand off to a
 * static method of the policy, money-expiration or force-update fragment.
 */
package com.torronor.majica.features.homepopup.authpin;

import android.content.DialogInterface;

import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment;
import com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment;
import com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment;
import com.torronor.majica.viewbindingdelegate.DefaultViewBindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.BitmapLoader;

import app.dispatch2.CoroutineBuilders;

public final class DialogOnShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final DefaultViewBindingDialogFragment fragment;

    @Override
    public final void onShow(DialogInterface di) {
        // kind tells which popup fragment this listener was created for
        switch (this.kind) {
            // The cast throws ClassCastException if the fragment paired with kind 0 is not an
            // AuthPinWrapperFragment.
            case 0:
                AuthPinWrapperFragment fragment = (AuthPinWrapperFragment) this.fragment;
                int value = AuthPinWrapperFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoroutineBuilders.launch(BitmapLoader.lifecycleScope(fragment), null, null, new AuthPinWrapperFragment$setupView$3$1(fragment, null), 3);
                return;
            case 1:
                PopupChangePolicyFragment.startPolicyFlow((PopupChangePolicyFragment) this.fragment);
                return;
            case 2:
                PopupMoneyExpirationFragment.scheduleAutoClose((PopupMoneyExpirationFragment) this.fragment);
                return;
            // Any kind other than 0, 1 or 2, negatives included, lands here, so a mismatched
            // fragment fails at this cast.
            default:
                ForceUpdateAlertDialogFragment.launchDelayedCallback((ForceUpdateAlertDialogFragment) this.fragment);
                return;
        }
    }

    /**
     * Arguments come fragment first, then kind, the reverse of the field order; callers must pair
     * each kind with the fragment type its case casts to.
     */
    public DialogOnShowListener(DefaultViewBindingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
