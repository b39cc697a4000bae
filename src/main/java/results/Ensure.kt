package results

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.ResultBinding

/** Inside a result binding: ends the binding with error() unless condition holds. */
inline fun <E> ResultBinding<E>.ensure(condition: Boolean, error: () -> E) {
    if (!condition) {
        Err(error()).bind()
    }
}
