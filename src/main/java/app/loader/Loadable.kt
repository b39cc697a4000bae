package app.loader

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Content source returning its outcome paired with AppError; asAction adapts it to Action.
 */
fun interface Loadable<Content> {

    operator fun invoke(): Flow<Result<Content, AppError>>

    /**
     * The same source as an Action. Wrappers of one source compare equal.
     */
    fun asAction(): Action<Content> = FlowSourceWrapper(this)

    /**
     * Emits the result of the wrapped suspend function as a flow, calling it again for each
     * collection.
     */
    class SuspendedLoadable<Data>(
        val function: suspend () -> Result<Data, AppError>,
    ) : Loadable<Data> {

        override fun invoke(): Flow<Result<Data, AppError>> = function.asFlow()

        // Matches equals, which looks only at function.
        override fun equals(other: Any?): Boolean =
            this === other || (other is SuspendedLoadable<*> && function == other.function)

        override fun hashCode(): Int = function.hashCode()

        // Same text as SuspendedAction, so logs do not tell the two apart.
        override fun toString(): String = "Suspended(function=$function)"
    }
}
