/*
 * Relays only UpdateMenuSelected values from an upstream SecurityState flow; each collect
 * subscribes upstream afresh through a filtering Collector.
 */
package features.security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import features.security.SecurityState

class ChangeMenuSelectedIdFlow(
    private val upstream: Flow<SecurityState>
): Flow<SecurityState> {

    override suspend fun collect(collector: FlowCollector<SecurityState>) {
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any other state is dropped rather than buffered, so collectors see nothing until a
            // menu change arrives.
            if (value is SecurityState.UpdateMenuSelected) {
                downstream.emit(value)
            }
        }
    }
}
