/*
 * Logs a debug line through Timber and ignores the value it is given.
 */
package com.torronor.majica.ui.main.home

internal object RegisterNeolaneSuccessLogger : (Any) -> Unit {
    override fun invoke(p1: Any) {
        timber.log.Timber.d("Register neolane successful")
    }
}
