package com.torronor.majica.viewbindingdelegate

/**
 * What one dialog view hands out until that view is destroyed: the callbacks registered for the
 * view's destruction, run once by DefaultViewBindingDialogFragment.onDestroyView, after which the
 * object is marked disposed.
 */
class Disposable {
    val callbacks: MutableList<() -> Unit> = mutableListOf()
    var disposed: Boolean = false
}
