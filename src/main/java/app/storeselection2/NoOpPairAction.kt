/*
 * Callback taking no arguments that does nothing when invoked.
 */
package app.storeselection2

object NoOpPairAction : () -> Unit {
    override fun invoke() {
        // no operation
    }
}
