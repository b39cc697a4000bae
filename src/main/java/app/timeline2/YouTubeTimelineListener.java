/*
 * Drives the embedded YouTube player of one timeline slide, identified by position. State changes
 * toggle the loading and end overlays. onVideoDuration stores the duration in the fragment's
 * slidePositions map under that position, and onStateChange and onCurrentSecond read it to report
 * end and progress milestones through trackYoutubeGa. Until a duration is stored, no tracking is
 * sent. onReady hides the player's default controls.
 */
package app.timeline2;

import android.view.View;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import logging.Logger;
import org.jetbrains.annotations.NotNull;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import app.player.PlayerView;

public final class YouTubeTimelineListener extends AbstractYouTubePlayerListener {

    @NotNull
    public final YouTubePlayerView playerView;
    @NotNull
    public final View loadingView;
    @NotNull
    public final View endView;
    @NotNull
    public final TimeLineFragment fragment;
    public final int position;
    @NotNull
    public final String analyticsTag;
    public final String durationText;
    public YouTubeTimelineListener(
            @NotNull YouTubePlayerView playerView,
            @NotNull View loadingView,
            @NotNull View endView,
            @NotNull TimeLineFragment fragment,
            int position,
            @NotNull String analyticsTag,
            String durationText
    ) {
        this.playerView = playerView;
        this.loadingView = loadingView;
        this.endView = endView;
        this.fragment = fragment;
        this.position = position;
        this.analyticsTag = analyticsTag;
        this.durationText = durationText;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Logger.INSTANCE.tag("[YOUTUBE]");
        Logger.INSTANCE.log("YOUTUBE Timeline>>>>onStateChange  state==" + state);
        // Every state change hides the loading overlay. PLAYING hides the end overlay that ENDED
        // shows.
        loadingView.setVisibility(View.GONE);
        if (state == PlayerConstants.PlayerState.PLAYING) {
            endView.setVisibility(View.GONE);
        }
        if (state == PlayerConstants.PlayerState.ENDED) {
            endView.setVisibility(View.VISIBLE);
            // If onVideoDuration has not stored a value for this position, no end event is sent.
            Integer durationGA = fragment.slidePositions.get(position);
            if (durationGA != null) {
                fragment.trackYoutubeGa(position, String.valueOf(durationGA), "end", analyticsTag);
            }
        }
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        // The player's value is stored first, truncated toward zero (212.8 becomes 212). A null,
        // empty or unparsable API duration leaves that value in place, and a parsable one
        // overwrites it.
        fragment.slidePositions.put(position, (int) duration);
        try {
            // A duration supplied by the API takes precedence over the player's
            String durationFromApi = durationText;
            if (durationFromApi != null) {
                boolean isEmpty = durationFromApi.length() == 0;
                if (!isEmpty) {
                    fragment.slidePositions.put(position, Integer.parseInt(durationFromApi));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.INSTANCE.tag("[YOUTUBE_GA]");
        Logger.INSTANCE.log("YOUTUBE GA>>>>>>>>>>onVideoDuration  " + duration + "  durationFromApi=" + durationText +
                " mapYouTubeGADuration[position]=" + fragment.slidePositions.get(position)
        );
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float seconds) {
        if (seconds > 0) {
            try {
                Integer durationSlideTrack = fragment.slidePositions.get(position);
                if (durationSlideTrack != null) {
                    if (durationSlideTrack <= 0) return;
                    // Example: with a stored duration of 200 and seconds at 110, percent is
                    // (110/200)·100 = 55.
                    int percent = (int) ((seconds / durationSlideTrack) * 100);
                    // If getPageSizes() is empty, get(0) throws and the catch below absorbs it.
                    // Otherwise a start event is sent on every tick that is still below the first
                    // milestone.
                    if (percent < fragment.getPageSizes().get(0)) {
                        fragment.trackYoutubeGa(position, "0", "start", analyticsTag);
                    }
                    // Highest percentage milestone reached so far
                    int position1 = -1;
                    // Keeps the last milestone, in list order, that percent has reached. This is
                    // the highest one only when getPageSizes() is ascending.
                    for (Integer pageSize : fragment.getPageSizes()) {
                        int i = pageSize;
                        if (percent >= i) {
                            position1 = i;
                        }
                    }
                    // If no milestone was reached, position1 stays -1 and contains rejects it.
                    // Example: with milestones 25, 50 and 75 and percent 55, position1 is 50, and
                    // the event reports 200·50/100 = 100 with label 50.
                    if (fragment.getPageSizes().contains(position1)) {
                        fragment.trackYoutubeGa(
                                position, String.valueOf((durationSlideTrack * position1) / 100), String.valueOf(position1), analyticsTag
                        );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Wraps the ready player in PlayerView and hides its controls. The seek bar is set
        // INVISIBLE rather than GONE, so it keeps its layout space while the time labels collapse.
        PlayerView playerUi = new PlayerView(playerView, youTubePlayer);
        playerUi.playPauseButton.setVisibility(View.GONE);
        playerUi.fullScreenButton.setVisibility(View.GONE);
        playerUi.bottomBar.setVisibility(View.GONE);
        playerUi.playerSeekBar.getSeekBar().setVisibility(View.INVISIBLE);
        playerUi.playerSeekBar.getVideoCurrentTimeTextView().setVisibility(View.GONE);
        playerUi.playerSeekBar.getVideoDurationTextView().setVisibility(View.GONE);
        
        playerView.setCustomPlayerUi(playerUi.rootView);
    }
}
