/*
 * Contract for a loader exposing commands, an observable LoaderUiState StateFlow, and a Flow of
 * Result2 events.
 */
package app.loader;

import kotlinx.coroutines.flow.StateFlow;

public interface Loader<Content> {

    void load();

    void refresh();

    StateFlow<LoaderUiState<Content>> getState();

    void retry();

    void reset();

    kotlinx.coroutines.flow.Flow<Result2<Content>> getEventFlow();
}
