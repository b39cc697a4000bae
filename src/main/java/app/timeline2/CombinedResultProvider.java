package app.timeline2;

import app.loader.FlowSourceWrapper;
import app.loader.Loadable;
import app.loader.Loader;
import app.util2.AppUtils;
import com.torronor.majica.domain.model.AppError;
import flow.DataFlow;
import result.Result2;

public final class CombinedResultProvider<Content> implements Loadable<Content> {
    public final Loadable<Content> source;
    public final DataFlow<Result2<Content, AppError>> transform;

    public CombinedResultProvider(Loadable<? extends Content> source,
            DataFlow<? extends Result2<? extends Content, ? extends AppError>> transform) {
        this.source = (Loadable<Content>) source;
        // The step through raw DataFlow is needed because the nested wildcard type cannot be cast
        // to the concrete parameterization directly.
        this.transform = (DataFlow<Result2<Content, AppError>>) (DataFlow) transform;
    }

    @Override
    public final Loader<Content> loader() {
        // The loader wraps this provider, so loading goes through invoke below.
        return new FlowSourceWrapper(this);
    }

    @Override
    public final DataFlow<Result2<Content, AppError>> invoke() {
        // A fresh source flow is requested on each call and merged with the shared transform flow.
        return AppUtils.mergeFlows(source.invoke(), transform);
    }
}
