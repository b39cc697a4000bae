// Stand-in for com.twitter.sdk.android.tweetcomposer.ComposerView from Twitter Kit, which is not
// available here. The Tweet composer's view: holds the Tweet text and the callbacks its buttons
// report to (set by ComposerController).
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ComposerView extends LinearLayout {
    public ComposerController.ComposerCallbacks callbacks;
    private String tweetText = "";

    public ComposerView(Context context) {
        super(context);
    }

    public ComposerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(ComposerController.ComposerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public String getTweetText() {
        return tweetText;
    }

    public void setTweetText(String text) {
        tweetText = text == null ? "" : text;
    }
}
