/*
 * Drives one YouTube video inside a slide of the timeline's banner pager and reports its playback
 * to analytics. When the player is ready, it installs a stripped-down custom UI and mutes. It then
 * loads or only cues the video, depending on whether its slide is the pager's current page, and
 * registers the player in the fragment's activePlayers under the slide position. Later state
 * callbacks look the player up there to pause off-screen playback, start a cued video on the
 * current page, or move on when a video ends. onVideoDuration stores the duration in timeGaPlayed,
 * which onCurrentSecond and the end handler need before they report anything.
 */
package app.timeline2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Pair;

import app.player.PlayerView;
import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import databinding.TimelineSlideLayoutBinding;
import logging.BaseLogger;
import logging.Logger2;
import playerui.PlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class YouTubeSlideListener extends AbstractYouTubePlayerListener {

    public final YouTubePlayerView playerView;
    /**
     * Index of this video's slide in the pager. Every visibility decision compares it with the
     * pager's current item, and it keys both activePlayers and timeGaPlayed.
     */
    public final int position;
    public final TimeLineFragment fragment;
    public final String videoId;
    /**
     * These three views are hidden on every handled state change; the overlay and end views are
     * shown again only when the video ends.
     */
    public final View overlayView;
    public final View progressView;
    public final View endView;
    /**
     * Passed unchanged to trackYoutubeTimeGa with every report.
     */
    public final String tag;

    public YouTubeSlideListener(YouTubePlayerView youTubePlayerView, int i, TimeLineFragment timeLineFragment, String str, View view, View view2, View view3, String str2) {
        this.playerView = youTubePlayerView;
        this.position = i;
        this.fragment = timeLineFragment;
        this.videoId = str;
        this.overlayView = view;
        this.progressView = view2;
        this.endView = view3;
        this.tag = str2;
    }

    @Override
    public final void onReady(YouTubePlayer playerController) {

        TimelineSlideLayoutBinding timelineSlideLayoutBinding3;
        ViewPager2 viewPager23;

        Intrinsics.checkNotNullParameter(playerController, "youTubePlayer");

        // Builds the custom player UI around this player view and controller; it only takes effect
        // after setCustomPlayerUi below.
        PlayerView playerUi = new PlayerView(this.playerView, playerController);

        // All controls and seek bar texts are hidden, the play button is made invisible and the
        // fade controller is disabled, so the slide shows the video without interactive chrome.
        playerUi.menuButton.setVisibility(View.GONE);
        playerUi.youTubeButton.setVisibility(View.GONE);
        playerUi.fullscreenButton.setVisibility(View.GONE);
        playerUi.seekBarView.getSeekBar().setVisibility(View.INVISIBLE);
        playerUi.seekBarView.getVideoCurrentTimeTextView().setVisibility(View.GONE);
        playerUi.seekBarView.getVideoDurationTextView().setVisibility(View.GONE);
        PlayerUiController playerUiController = playerUi.fadeController;
        playerUiController.disabled = true;
        playerUi.playPauseButton.setVisibility(View.INVISIBLE);
        this.playerView.setCustomPlayerUi(playerUi.rootView);
        // Muted before any load or cue, so a slide video can start on its own (as in YouTubeInitListener).
        playerController.mute();

        boolean z2 = false;
        try {
            TimeLineFragment timeLineFragment = this.fragment;
            TimeLineFragment.Companion companion = TimeLineFragment.Companion;
            TimelineAdapter.SlideViewHolder slideViewHolder4 = timeLineFragment.getBannerUiItemAdapter().getSlideViewHolder();
            // True only when the pager is bound and its current item is this slide. A missing
            // holder, binding or pager leaves it false, and the video is then only cued.
            if (slideViewHolder4 != null && (timelineSlideLayoutBinding3 = slideViewHolder4.getBinding()) != null && (viewPager23 = timelineSlideLayoutBinding3.viewPager) != null && this.position == viewPager23.getCurrentItem()) {
                z2 = true;
            }
            Integer currentItem = null;
            if (z2) {
                BaseLogger logger = Logger2.INSTANCE;
                logger.tag("[YOUTUBE_SLIDE]");
                // requireArguments throws IllegalStateException if the fragment has no arguments,
                // and the catch below then falls back to cueing. The value read is used only in
                // the log.
                Object argument = this.fragment.requireArguments().get("com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment");
                int position = this.position;
                TimelineAdapter.SlideViewHolder slideViewHolder3 = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
                if (slideViewHolder3 != null) {
                    TimelineSlideLayoutBinding timelineSlideLayoutBinding5 = slideViewHolder3.getBinding();
                    if (timelineSlideLayoutBinding5 != null) {
                        ViewPager2 viewPager22 = timelineSlideLayoutBinding5.viewPager;
                        if (viewPager22 != null) {
                            currentItem = viewPager22.getCurrentItem();
                        }
                    }
                }
                logger.log("onReady loadOrCueVideo " + argument + " " + position + " , " + currentItem);
                androidx.lifecycle.Lifecycle lifeCycle = this.fragment.getLifecycle();
                Intrinsics.checkExpressionValueIsNotNull(lifeCycle, "lifecycle");
                // loadOrCueVideo starts playback when the lifecycle is resumed and only cues
                // otherwise, so a current slide in a paused fragment does not play.
                YouTubePlayerUtils.loadOrCueVideo(playerController, lifeCycle, this.videoId, 0.0f);
            } else {
                BaseLogger logger = Logger2.INSTANCE;
                logger.tag("[YOUTUBE_SLIDE]");
                Object argument = this.fragment.requireArguments().get("com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment");
                int position = this.position;
                TimelineAdapter.SlideViewHolder slideViewHolder2 = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
                if (slideViewHolder2 != null) {
                    TimelineSlideLayoutBinding timelineSlideLayoutBinding4 = slideViewHolder2.getBinding();
                    if (timelineSlideLayoutBinding4 != null) {
                        ViewPager2 viewPager2 = timelineSlideLayoutBinding4.viewPager;
                        if (viewPager2 != null) {
                            currentItem = viewPager2.getCurrentItem();
                        }
                    }
                }
                logger.log("onReady cueVideo " + argument + " " + position + " , " + currentItem);
                // Off-screen slides only cue, which prepares the video at 0 seconds without
                // playing it.
                playerController.cueVideo(this.videoId, 0.0f);
            }
        } catch (Exception unused) {
            // Any failure above still cues the video, so the player gets it either way.
            Logger2.INSTANCE.tag("[YOUTUBE_SLIDE]");
            Logger2.INSTANCE.log("onReady cueVideo Exception " + this.position);
            playerController.cueVideo(this.videoId, 0.0f);
        }
        // Registered last, after the load or cue call. The state handlers find the player by
        // position through this entry.
        this.fragment.getActivePlayers().put(this.position, new Pair<>(playerController, this.playerView));
    }

    @Override
    public final void onStateChange(YouTubePlayer playerController, PlayerConstants.PlayerState playerConstants$PlayerState) {
        TimelineSlideLayoutBinding timelineSlideLayoutBinding;
        TimelineSlideLayoutBinding timelineSlideLayoutBinding6;
        TimelineSlideLayoutBinding timelineSlideLayoutBinding8;
        ViewPager2 viewPager22;
        ViewPager2 viewPager23;

        Intrinsics.checkNotNullParameter(playerController, "youTubePlayer");
        // Nothing happens while the fragment is not added.
        if (!this.fragment.isAdded()) {
            return;
        }
        // Every state that passes the isAdded check clears all three views first. The ENDED branch
        // then shows two of them again, and states other than ENDED, PLAYING and VIDEO_CUED get
        // nothing more.
        this.overlayView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.endView.setVisibility(View.GONE);
        BaseLogger logger2 = Logger2.INSTANCE;
        logger2.tag("[YOUTUBE_SLIDE]");
        logger2.log("onStateChange position=={" + this.position + "}, state=" + playerConstants$PlayerState);
        PlayerConstants.PlayerState playerConstants$PlayerState2 = PlayerConstants.PlayerState.ENDED;
        ViewPager2 viewPager2 = null;
        if (playerConstants$PlayerState == playerConstants$PlayerState2) {
            this.overlayView.setVisibility(View.VISIBLE);
            this.endView.setVisibility(View.VISIBLE);
            try {
                // With more than one slide, the video is rewound to 0, the reload timer is
                // restarted and the pager moves one page on, for example from index 1 to 2.
                if (this.fragment.getTimelineSlideAdapter().getItemCount() > 1) {
                    playerController.seekTo(0.0f);
                    this.fragment.startReloadTimer();
                    TimelineAdapter.SlideViewHolder slideViewHolder = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
                    if (slideViewHolder != null) {
                        TimelineSlideLayoutBinding timelineSlideLayoutBinding3 = slideViewHolder.getBinding();
                        if (timelineSlideLayoutBinding3 != null) {
                            viewPager2 = timelineSlideLayoutBinding3.viewPager;
                        }
                    }
                    if (viewPager2 != null) {
                        int currentItem;
                        TimelineAdapter.SlideViewHolder slideViewHolder2 = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
                        if (slideViewHolder2 != null && (timelineSlideLayoutBinding = slideViewHolder2.getBinding()) != null && (viewPager23 = timelineSlideLayoutBinding.viewPager) != null) {
                            currentItem = viewPager23.getCurrentItem();
                        } else {
                            currentItem = 1;
                        }
                        viewPager2.setCurrentItem(currentItem + 1);
                    }
                } else {
                    // With a single slide nothing advances, and the whole activePlayers map is
                    // emptied, dropping every registered player, not only this one.
                    this.fragment.getActivePlayers().clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reports the end with the whole duration in seconds; for example, a stored 95 sends
            // "95" with "end". Without a recorded duration, no end event is sent.
            Integer status = this.fragment.timeGaPlayed.get(this.position);
            if (status != null) {
                int intValue = status.intValue();
                this.fragment.trackYoutubeTimeGa(this.position, String.valueOf(intValue), "end", this.tag);
            }
            return;
        }
        // A video that starts playing while its slide is not current is paused, so only the shown
        // slide plays.
        if (playerConstants$PlayerState == PlayerConstants.PlayerState.PLAYING) {
            boolean z2 = true;
            TimelineAdapter.SlideViewHolder slideViewHolder5 = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
            if (slideViewHolder5 == null || (timelineSlideLayoutBinding8 = slideViewHolder5.getBinding()) == null || (viewPager22 = timelineSlideLayoutBinding8.viewPager) == null || this.position != viewPager22.getCurrentItem()) {
                z2 = false;
            }
            if (!z2) {
                logger2.tag("[YOUTUBE_SLIDE]");
                int position = this.position;
                Object currentItem = null;
                TimelineAdapter.SlideViewHolder slideViewHolder = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
                if (slideViewHolder != null) {
                    TimelineSlideLayoutBinding timelineSlideLayoutBinding7 = slideViewHolder.getBinding();
                    if (timelineSlideLayoutBinding7 != null) {
                        ViewPager2 viewPager24 = timelineSlideLayoutBinding7.viewPager;
                        if (viewPager24 != null) {
                            currentItem = viewPager24.getCurrentItem();
                        }
                    }
                }
                logger2.log("PlayerConstants.PlayerState.PLAYING pause " + position + " " + currentItem);
                // The pause goes to the player registered for this position, not to the callback
                // argument. With no entry, nothing is paused.
                Pair pair = this.fragment.getActivePlayers().get(this.position);
                if (pair != null) {
                    YouTubePlayer playerController2 = (YouTubePlayer) pair.getFirst();
                    if (playerController2 != null) {
                        playerController2.pause();
                    }
                }
            }
            // The views are hidden again inside a guard, and an exception here is only printed.
            try {
                this.overlayView.setVisibility(View.GONE);
                this.progressView.setVisibility(View.GONE);
                this.endView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (playerConstants$PlayerState == PlayerConstants.PlayerState.VIDEO_CUED) {
            // On VIDEO_CUED, the registered player for the current slide is rewound to 0 and
            // played, so a cued video on the current page starts on its own.
            boolean z2 = false;
            TimelineAdapter.SlideViewHolder slideViewHolder6 = this.fragment.getBannerUiItemAdapter().getSlideViewHolder();
            if (!(slideViewHolder6 == null || (timelineSlideLayoutBinding6 = slideViewHolder6.getBinding()) == null || (viewPager2 = timelineSlideLayoutBinding6.viewPager) == null || this.position != viewPager2.getCurrentItem())) {
                z2 = true;
            }
            if (z2) {
                Pair pair2 = this.fragment.getActivePlayers().get(this.position);
                if (pair2 != null) {
                    YouTubePlayer playerController3 = (YouTubePlayer) pair2.getFirst();
                    if (playerController3 != null) {
                        playerController3.seekTo(0.0f);
                    }
                }
                Pair pair3 = this.fragment.getActivePlayers().get(this.position);
                if (pair3 != null) {
                    YouTubePlayer playerController4 = (YouTubePlayer) pair3.getFirst();
                    if (playerController4 != null) {
                        playerController4.play();
                    }
                }
            }
            try {
                this.overlayView.setVisibility(View.GONE);
                this.progressView.setVisibility(View.GONE);
                this.endView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCurrentSecond(YouTubePlayer playerController, float f) {
        TimelineSlideLayoutBinding timelineSlideLayoutBinding2;
        ViewPager2 viewPager22;

        Intrinsics.checkNotNullParameter(playerController, "youTubePlayer");
        // A time of zero sends nothing; only time already played counts.
        if (f > 0) {
            try {
                TimeLineFragment timeLineFragment = this.fragment;
                TimeLineFragment.Companion companion = TimeLineFragment.Companion;
                TimelineAdapter.SlideViewHolder slideViewHolder2 = timeLineFragment.getBannerUiItemAdapter().getSlideViewHolder();
                boolean z2 = false;
                // Progress is tracked only for the slide the pager shows.
                if (slideViewHolder2 != null && (timelineSlideLayoutBinding2 = slideViewHolder2.getBinding()) != null && (viewPager22 = timelineSlideLayoutBinding2.viewPager) != null && this.position == viewPager22.getCurrentItem()) {
                    z2 = true;
                }
                if (z2) {
                    Integer status = this.fragment.timeGaPlayed.get(this.position);
                    if (status != null) {
                        TimeLineFragment timeLineFragment2 = this.fragment;
                        int i = this.position;
                        String str = this.tag;
                        int intValue = status.intValue();
                        // A missing or zero duration skips reporting, which also avoids dividing
                        // by zero.
                        if (intValue > 0) {
                            // Percentage of the video played so far
                            int f2 = (int) ((f / ((float) intValue)) * ((float) 100));
                            // Example: 30 s into a 120 s video gives 25. If that is below the
                            // first page size, the call sends value "0" with label "start".
                            if (f2 < timeLineFragment2.getPageSizes().get(0).intValue()) {
                                timeLineFragment2.trackYoutubeTimeGa(i, "0", "start", str);
                            }
                            // Finds, in list order, the last page size that the percentage
                            // reaches; -1 stays if none is reached.
                            int pageSize = -1;
                            for (int i2 : timeLineFragment2.getPageSizes()) {
                                if (f2 >= i2) {
                                    pageSize = i2;
                                }
                            }
                            // Sends the whole seconds played and the reached size. For example, 72
                            // s of 120 s gives 60 percent, so were the sizes 25, 50 and 75, it
                            // would send "72" and "50".
                            if (timeLineFragment2.getPageSizes().contains(Integer.valueOf(pageSize))) {
                                timeLineFragment2.trackYoutubeTimeGa(i, String.valueOf((int) f), String.valueOf(pageSize), str);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including get(0) on an empty page size list, is printed and this
                // tick is skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onVideoDuration(YouTubePlayer playerController, float f) {

        Intrinsics.checkNotNullParameter(playerController, "youTubePlayer");
        Logger2.INSTANCE.tag("[YOUTUBE_GA]");
        Logger2.INSTANCE.log("YOUTUBE GA>>>>>>>>>>onVideoDuration  " + f);
        // The duration is truncated to whole seconds and stored per position, so 95.7 becomes 95.
        // Until it arrives, onCurrentSecond and the end handler report nothing.
        fragment.timeGaPlayed.put(this.position, (int) f);
    }
}
