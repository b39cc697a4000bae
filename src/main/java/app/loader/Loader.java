package app.loader;

import zm.t_2;

/**
 * Contract for a loader publishing LoaderUiState snapshots and Result2 events for Content.
 */
public interface Loader<Content> {

    void load();

    void refresh();

    t_2<LoaderUiState<Content>> getState();

    void retry();

    void reset();

    kotlinx.coroutines.flow.Flow<Result2<Content>> getEventFlow();
}
