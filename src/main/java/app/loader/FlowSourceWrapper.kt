package app.loader

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

/**
 * A Loadable used as an Action. Equality goes by the wrapped source, so wrappers of the same
 * source compare equal; hashCode uses the same source.
 */
class FlowSourceWrapper<Content>(
    private val flowSupplier: Loadable<Content>
) : Action<Content> {

    override fun equals(other: Any?): Boolean =
        other is FlowSourceWrapper<*> && flowSupplier == other.flowSupplier

    override fun hashCode(): Int = flowSupplier.hashCode()

    override fun invoke(): Flow<Result<Content, AppError>> = flowSupplier.invoke()
}
