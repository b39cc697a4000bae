package com.torronor.majica.core.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.torronor.majica.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Shows a Material date picker on [selectedDate] (today when null). The picked day goes to
 * [onDatePicked]; cancelling or dismissing the picker calls [onCancel].
 */
fun Fragment.showDatePicker(
    selectedDate: LocalDate?,
    constraints: CalendarConstraints,
    @StringRes titleRes: Int,
    onDatePicked: (LocalDate) -> Unit,
    onCancel: () -> Unit,
) {
    // MaterialDatePicker selections are UTC midnights in epoch milliseconds.
    val selection = selectedDate?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
        ?: MaterialDatePicker.todayInUtcMilliseconds()
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(selection)
        .setTheme(R.style.ThemeOverlay_App_DatePicker)
        .setCalendarConstraints(constraints)
        .apply { if (titleRes != 0) setTitleText(titleRes) }
        .build()
    picker.addOnPositiveButtonClickListener { millis ->
        onDatePicked(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
    }
    picker.addOnNegativeButtonClickListener { onCancel() }
    picker.addOnCancelListener { onCancel() }
    picker.show(childFragmentManager, javaClass.simpleName + "_DATE_PICKER")
}
