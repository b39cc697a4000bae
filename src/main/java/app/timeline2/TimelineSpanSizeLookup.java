/*
 * Tells a grid layout how many spans each timeline row takes, based on the row's view type.
 */
package app.timeline2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torronor.majica.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final RecyclerView recyclerView;

    public TimelineSpanSizeLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getSpanSize(int i) {
        RecyclerView.Adapter recyclerViewItemAdapter = this.recyclerView.getAdapter();
        // Throws if the RecyclerView has no adapter, so this lookup must only run while one is
        // set.
        Intrinsics.checkNotNull(recyclerViewItemAdapter);
        // View types are layout ids here: timeline_item_layout rows take one span and every other
        // type takes two.
        return recyclerViewItemAdapter.getItemViewType(i) == R.layout.timeline_item_layout ? 1 : 2;
    }
}
