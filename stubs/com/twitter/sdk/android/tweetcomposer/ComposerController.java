// Stand-in for com.twitter.sdk.android.tweetcomposer.ComposerController from Twitter Kit, which is
// not available here. Wires a ComposerView's callbacks. Posting a Tweet is not rebuilt: a post is
// logged as failed and the composer stays open, as Twitter Kit does when a post fails. Closing
// finishes the composer through its Finisher (ComposerActivity.Finisher in Twitter Kit).
package com.twitter.sdk.android.tweetcomposer;

import android.util.Log;

public class ComposerController {
    final ComposerView composerView;
    final Finisher finisher;

    public ComposerController(ComposerView composerView, String initialText, Finisher finisher) {
        this.composerView = composerView;
        this.finisher = finisher;
        composerView.setCallbacks(new ComposerCallbacksImpl());
        composerView.setTweetText(initialText);
    }

    public void onClose() {
        finisher.finish();
    }

    public interface Finisher {
        void finish();
    }

    public interface ComposerCallbacks {
        void onTweetPost(String text);

        void onCloseClick();
    }

    public class ComposerCallbacksImpl implements ComposerCallbacks {
        @Override
        public void onTweetPost(String text) {
            Log.d("TweetComposer", "Post Tweet failed: posting is not available in this build");
        }

        @Override
        public void onCloseClick() {
            onClose();
        }
    }
}
