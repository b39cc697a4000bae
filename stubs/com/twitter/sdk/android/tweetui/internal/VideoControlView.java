// Stand-in for com.twitter.sdk.android.tweetui.internal.VideoControlView from Twitter Kit, which is
// not available here. The play/pause controls over a Tweet's video: the player they drive, shown
// again after each use.
package com.twitter.sdk.android.tweetui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VideoControlView extends FrameLayout {
    public MediaPlayerControl player;

    public VideoControlView(Context context) {
        super(context);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();
    }
}
