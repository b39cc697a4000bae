/*
 * Calls fragment.runPrefectureDialog with the callbackFlow block's receiver, typed String?; the
 * Unit argument goes unused.
 */
package com.torronor.majica.features.auth.personalinfo

import app.util2.AppUtils

internal class ShowPrefectureDialogAction(
    private val fragment: PersonalInfoInputFragment
) {

    suspend operator fun invoke(unit: Unit) = AppUtils.callbackFlow<String?> { fragment.runPrefectureDialog(this) }
}
