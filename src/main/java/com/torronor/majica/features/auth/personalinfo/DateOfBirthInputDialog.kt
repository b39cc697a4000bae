/*
 * Shows a date picker from a ProducerScope and emits the picked LocalDate, or null on cancel, then
 * closes the channel. Picks are limited to today or earlier, and awaitClose suspends until a
 * callback closes the channel.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import java.time.LocalDate
import java.time.Month
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.torronor.majica.core.extensions.showDatePicker

/**
 * Show an input dialog to get user's date of birth.
 *
 * @param fragment the *[PersonalInfoInputFragment]* to show the input dialog
 */
internal suspend fun ProducerScope<LocalDate?>.showDateOfBirthInputDialog(
    fragment: PersonalInfoInputFragment
) {
    val birthdate = fragment.viewModel.uiState.value.birthdate
    // With no stored birthdate the picker opens on 1 January 1980.
    val today = birthdate ?: LocalDate.of(1980, Month.JANUARY, 1)
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now())
        .build()
    fragment.showDatePicker(
        selectedDate = today,
        constraints = constraints,
        titleRes = R.string.auth_personal_info_date_of_birth_hint,
        onDatePicked = { value ->
            trySend(value)
            close()
        },
        onCancel = {
            trySend(null)
            close()
        }
    )
    // Without this suspension the producer would end before the user chooses.
    awaitClose {}
}
