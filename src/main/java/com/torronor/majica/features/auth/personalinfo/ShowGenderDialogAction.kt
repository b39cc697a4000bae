/*
 * Passes showGenderDialog(fragment) to AppUtils.callbackFlow typed as Gender?; the Unit argument
 * goes unused.
 */
package com.torronor.majica.features.auth.personalinfo

import app.util2.AppUtils
import com.torronor.majica.domain2.model.Gender

internal class ShowGenderDialogAction(
    private val fragment: PersonalInfoInputFragment
) {

    suspend operator fun invoke(unit: Unit) = AppUtils.callbackFlow<Gender?> { showGenderDialog(fragment) }
}
