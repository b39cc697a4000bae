// Stand-in for the default player controls of the android-youtube-player custom-ui library, which is
// not served here: a plain controls layout (play/pause, seek bar with its two time labels,
// full-screen, menu and YouTube buttons) over a YouTubePlayerView. The play/pause button plays and
// pauses the player; the callers hide the rest and hand rootView to setCustomPlayerUi.
package app.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import playerui.PlayerUiController;

public final class PlayerView {

    /** The seek bar row: current time, seek bar, duration. */
    public static final class SeekBarView extends LinearLayout {
        private final TextView currentTime;
        private final SeekBar seekBar;
        private final TextView duration;

        SeekBarView(Context context) {
            super(context);
            currentTime = new TextView(context);
            seekBar = new SeekBar(context);
            duration = new TextView(context);
            addView(currentTime);
            addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(duration);
        }

        public SeekBar getSeekBar() {
            return seekBar;
        }

        public TextView getVideoCurrentTimeTextView() {
            return currentTime;
        }

        public TextView getVideoDurationTextView() {
            return duration;
        }
    }

    public final FrameLayout rootView;
    public final LinearLayout bottomBar;
    public final ImageView playPauseButton;
    public final SeekBarView seekBarView;
    public final SeekBarView playerSeekBar;
    public final ImageView fullscreenButton;
    public final ImageView fullScreenButton;
    public final ImageView menuButton;
    public final ImageView youTubeButton;
    public final PlayerUiController fadeController = new PlayerUiController();

    private boolean playing;

    public PlayerView(YouTubePlayerView playerView, YouTubePlayer player) {
        Context context = playerView.getContext();
        rootView = new FrameLayout(context);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        playPauseButton = new ImageView(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        // The icon and the playing flag flip on each tap, going only by this flag; the library's
        // controls follow the player's reported state, so here a video that ends or starts another
        // way leaves the flag out of step.
        playPauseButton.setOnClickListener(v -> {
            if (playing) {
                player.pause();
            } else {
                player.play();
            }
            playing = !playing;
            playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        });
        // This seek bar is never tied to the player: its times and position stay unset, unlike the
        // library's seek bar, which follows playback.
        seekBarView = new SeekBarView(context);
        playerSeekBar = seekBarView;
        fullscreenButton = new ImageView(context);
        fullScreenButton = fullscreenButton;
        menuButton = new ImageView(context);
        youTubeButton = new ImageView(context);
        bottomBar.addView(playPauseButton);
        bottomBar.addView(seekBarView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(fullscreenButton);
        rootView.addView(menuButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        rootView.addView(youTubeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        rootView.addView(bottomBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setVisibility(View.VISIBLE);
    }
}
