package loader

/** The sink a loader logs its state changes to. */
typealias LoaderLogger = app.loader.Logger2

/** What a loader sends to its screen besides the state: Success/Failure of a fetch, SuccessResult/FailureResult of a refresh. */
typealias LoaderEvent<Content> = app.loader.Result2<Content>
