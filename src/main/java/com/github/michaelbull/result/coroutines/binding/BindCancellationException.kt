package com.github.michaelbull.result.coroutines.binding

import java.util.concurrent.CancellationException

/**
 * Thrown by [SuspendableResultBindingImpl.bind] when it is given an error result.
 */
@PublishedApi
internal object BindCancellationException : CancellationException(null)
