/*
 * Turns the result of a Twitter login into one UpdateSnsInfo dispatch to the view model of the
 * fragment passed in. A failure sends the flags "0", "0", "1", four null credential slots and a
 * MsgParams tagged "SDK" that carries the exception text. A success sends "0", "1", "1" with the
 * session's token, secret, user name and user id, and no message.
 */
package com.torronor.majica.features.home.linkinformation;

import com.torronor.majica.domain2.model.sns.MsgParams;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;


import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterSession;

import app.home.misc.SnsUpdateState;

/**
 * Callback for the Twitter link step. Both outcomes dispatch an SnsUpdateState.UpdateSnsInfo to the
 * fragment's view model, and the two requests differ in their second flag.
 */
public final class LinkInformationCallback extends Callback<TwitterSession> {
    /**
     * Kept for the callback's lifetime; each outcome reads the view model from it when it
     * dispatches, not at construction.
     */
    public final LinkInformationFragment fragment;

    public LinkInformationCallback(final LinkInformationFragment linkInformationFragment) {
        this.fragment = linkInformationFragment;
    }

    @Override
    public void failure(final TwitterException twitterException) {
        LinkInformationViewModel linkInformationViewModel;
        linkInformationViewModel = this.fragment.getViewModel();
        String f = "0";
        String string2 = f;
        String f2 = "0";
        String string3 = f2;
        String f3 = "1";
        String string4 = null;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        // A null exception gives a null message instead of a NullPointerException.
        String string = twitterException != null ? twitterException.getMessage() : null;
        MsgParams struct = new MsgParams("SDK", string);
        linkInformationViewModel.dispatch(new SnsUpdateState.UpdateSnsInfo(string2, string3, f3, string4, string5, string6, string7, struct));
    }

    @Override
    public void success(Result<TwitterSession> result) {
        TwitterSession data = result.data;
        // A result without session data returns before any dispatch, so the view model hears
        // nothing about this login.
        if (data == null) {
            return;
        }
        LinkInformationViewModel linkInformationViewModel = this.fragment.getViewModel();
        String f = "0";
        String string2 = f;
        String f2 = "1";
        String string3 = f2;
        String f3 = "1";
        String str = data.getAuthToken().token;
        String str2 = data.getAuthToken().secret;
        // The numeric user id is sent as decimal text; for example 12345 becomes "12345".
        String string4 = String.valueOf(data.getUserId());
        String str3 = data.getUserName();
        String string5 = null;
        // Arguments four to seven are token, secret, user name, then user id; the last argument is
        // null because a success carries no message.
        linkInformationViewModel.dispatch(new SnsUpdateState.UpdateSnsInfo(string2, string3, f3, str, str2, str3, string4, null));
    }
}
