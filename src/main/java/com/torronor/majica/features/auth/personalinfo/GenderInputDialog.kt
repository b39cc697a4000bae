/*
 * Shows a single-choice gender dialog from a ProducerScope and emits the chosen Gender, or null on
 * cancel, then closes the channel. The tapped index lives in an IntRef shared by the choice
 * listener and the OK button. The list position maps to Gender by order, and awaitClose suspends
 * until a button closes the channel.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import com.torronor.majica.domain2.model.Gender
import app.dialog.AlertDialogFragment
import app.dialog.SignUpDialogs
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Show an input dialog to get user's gender.
 *
 * @param fragment the *[PersonalInfoInputFragment]* to show the input dialog
 */
internal suspend fun ProducerScope<Gender?>.showGenderDialog(
    fragment: PersonalInfoInputFragment
) {
    val genders = fragment.resources.getStringArray(
        R.array.auth_personal_info_genders_array
    )
    val selectedIndex = IntRef()
    val editText = fragment.binding.textInputLayoutGender.editText!!
    val currentSelection = editText.text.toString()
    // Preselects the item matching the field's current text; unknown or empty text selects the
    // first item.
    selectedIndex.element = genders.indexOf(currentSelection)
        .takeIf { it >= 0 } ?: 0
    // Expects the array to list male, female and others in that order; any other index throws.
    fun genderOf(position: Int): Gender {
        return when(position) {
            0 -> Gender.MALE
            1 -> Gender.FEMALE
            2 -> Gender.OTHERS
            else -> {
                throw IllegalStateException("Invalid position=$position")
            }
        }
    }
    SignUpDialogs.showSignUpFragment(
        fragment.requireContext()
    ) { (it as AlertDialogFragment.Builder).run {
        title = fragment.getString(
            R.string.auth_personal_info_genders_title
        )
        setSingleChoiceItems(
            genders,
            selectedIndex.element
        ) { _, which -> selectedIndex.element = which }
        setPositiveButton(
            fragment.getString(android.R.string.ok)
        ) { _, _ ->
            val gender = genderOf(selectedIndex.element)
            trySend(gender)
            close()
        }
        setNegativeButton(
            fragment.getString(R.string.dialog_btn_cancel)
        ) { _, _ ->
            trySend(null)
            close()
        }
        // Blocks back-press and outside taps so that only the buttons close the channel.
        isCancelable = false
    } }
    awaitClose {}
}
