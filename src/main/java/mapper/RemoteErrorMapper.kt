package mapper

/** Maps any failure of a remote call to an AppError.ApiException (ApiErrorConverter in the app). */
typealias RemoteErrorMapper = app.mapper.ThrowableMapper
