/*
 * Shows the prefecture picker and routes its result into a producer scope. The current field text
 * selects the starting index, falling back to 0 when it isn't in the array.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import app.dialog.SignUpDialogs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun PersonalInfoInputFragment.runPrefectureDialog(scope: ProducerScope<String?>) {
    val prefectures = resources.getStringArray(R.array.auth_personal_info_prefectures_array)
    // This one holder object is passed to the dialog config, so both sides refer to the same
    // index.
    val currentSelectedIndex = Ref.IntRef()
    currentSelectedIndex.element = prefectures.indexOf(binding.textInputLayoutPrefecture.editText!!.text.toString())
        .takeIf { it >= 0 } ?: 0
    SignUpDialogs.showSignUpFragment(
        requireContext(),
        PrefectureDialogConfig(this, prefectures, currentSelectedIndex, scope)
    )
    // Keeps the producer open until its collector cancels it
    scope.awaitClose { }
}
