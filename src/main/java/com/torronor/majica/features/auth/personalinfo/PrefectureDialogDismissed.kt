/*
 * A callback object that does nothing when invoked on dismissal.
 */
package com.torronor.majica.features.auth.personalinfo

internal object PrefectureDialogDismissed : () -> Unit {
    override fun invoke() {}
}
