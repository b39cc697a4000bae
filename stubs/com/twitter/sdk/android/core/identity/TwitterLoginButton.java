// Stand-in for com.twitter.sdk.android.core.identity.TwitterLoginButton from Twitter Kit, which is
// not available here. Sign-in with Twitter is not rebuilt: no login screen opens; a click hands the
// callback the session of a stand-in account, so onActivityResult never has a login to finish.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    /** The stand-in account every sign-in hands back. */
    public static final long STAND_IN_USER_ID = 1000001L;
    public static final String STAND_IN_USER_NAME = "standin_user";

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(view -> login());
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }

    public void setCallback(Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        this.callback = callback;
    }

    /** Nothing to finish: no login is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void login() {
        if (callback == null) {
            Log.e("Twitter", "Callback must not be null, did you call setCallback?");
            return;
        }
        callback.success(new Result<>(new TwitterSession(new TwitterAuthToken("standin-token", "standin-secret"), STAND_IN_USER_ID, STAND_IN_USER_NAME)));
    }
}
