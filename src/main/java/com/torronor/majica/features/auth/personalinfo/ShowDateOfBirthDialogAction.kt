/*
 * Passes showDateOfBirthInputDialog(fragment) to AppUtils.callbackFlow typed as LocalDate?; the
 * Unit argument goes unused.
 */
package com.torronor.majica.features.auth.personalinfo

import app.util2.AppUtils
import java.time.LocalDate

internal class ShowDateOfBirthDialogAction(
    private val fragment: PersonalInfoInputFragment
) {

    suspend operator fun invoke(unit: Unit) = AppUtils.callbackFlow<LocalDate?> { showDateOfBirthInputDialog(fragment) }
}
