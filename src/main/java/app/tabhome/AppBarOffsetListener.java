package app.tabhome;

import com.google.android.material.appbar.AppBarLayout;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Passes every vertical offset of the app bar to the channel of the flow that registered it.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SendChannel<Integer> channel;

    public AppBarOffsetListener(SendChannel<Integer> channel) {
        this.channel = channel;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int i10) {
        // Passes every offset reported by the app bar straight through, unfiltered; offer never
        // suspends, so an offset that finds the channel full or closed is dropped.
        this.channel.offer(i10);
    }
}
