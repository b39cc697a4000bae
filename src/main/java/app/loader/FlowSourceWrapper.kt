package app.loader

import com.torronor.majica.domain.model.AppError
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.Flow
import result.Result2

internal class FlowSourceWrapper(
    private val flowSupplier: Loadable<Any>
) : Action, FunctionAdapter {

    override val functionDelegate: Function<*> get() = flowSupplier::invoke

    /**
     * Equality goes by the delegate, a bound reference to flowSupplier::invoke, so wrappers of the
     * same supplier compare equal. hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is Action -> when (other) {
            is FunctionAdapter -> functionDelegate == other.functionDelegate
            else -> false
        }
        else -> false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun invoke(): Flow<Result2<Any, AppError>> = flowSupplier.invoke()
}
