/*
 * Callback that does nothing, used as the dialog's close action.
 */
package app.storeselection2

object NoOpDialogAction : () -> Unit {
    override fun invoke() {
        // no operation
    }
}
