/*
 * A Loadable whose flow merges another Loadable's results with an extra result flow, so emissions
 * from both reach one collector as they arrive. asAction wraps this provider in a
 * FlowSourceWrapper.
 */
package app.timeline2;

import app.loader.Action;
import app.loader.FlowSourceWrapper;
import app.loader.Loadable;
import com.torronor.majica.domain.model.AppError;
import com.github.michaelbull.result.Result;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CombinedResultProvider<Content> implements Loadable<Content> {
    public final Loadable<Content> source;
    public final Flow<Result<Content, AppError>> transform;

    public CombinedResultProvider(Loadable<? extends Content> source,
            Flow<? extends Result<? extends Content, ? extends AppError>> transform) {
        this.source = (Loadable<Content>) source;
        // The step through raw Flow is needed because the nested wildcard type cannot be cast
        // to the concrete parameterization directly.
        this.transform = (Flow<Result<Content, AppError>>) (Flow) transform;
    }

    @Override
    public final Action<Content> asAction() {
        return new FlowSourceWrapper<>(this);
    }

    @Override
    public final Flow<Result<Content, AppError>> invoke() {
        // Each call invokes the source again, so every caller gets a freshly merged flow. The
        // merged flow completes only after both inputs complete.
        return FlowKt.merge(source.invoke(), transform);
    }
}
