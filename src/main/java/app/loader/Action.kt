package app.loader

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Produces outcomes paired with AppError; SuspendedAction adapts a suspend function.
 */
fun interface Action<Content> {

    operator fun invoke(): Flow<Result<Content, AppError>>

    /**
     * Emits the result of the wrapped suspend function as a flow, calling it again for each
     * collection.
     */
    class SuspendedAction<Data>(
        val function: suspend () -> Result<Data, AppError>,
    ) : Action<Data> {

        override fun invoke(): Flow<Result<Data, AppError>> = function.asFlow()

        // Matches equals, which compares only function.
        override fun equals(other: Any?): Boolean =
            this === other || (other is SuspendedAction<*> && function == other.function)

        override fun hashCode(): Int = function.hashCode()

        // Same text as SuspendedLoadable.toString.
        override fun toString(): String = "Suspended(function=$function)"
    }
}
