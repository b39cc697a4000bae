/*
 * Lets the user pick a date, starting from currentDate, and returns the choice through onSetDate.
 * Submit reads the three wheels, builds a Date with DateUtils.toDate and dismisses. Close calls
 * the optional cancel callback first and then dismisses.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import com.torronor.majica.R
import com.torronor.majica.extension.setClickDebounced
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.picker.DatePicker
import com.torronor.majica.util.DateUtils
import java.util.Calendar
import java.util.Date

class DatePickerDialog(
    context: Context,
    private val currentDate: Date,
    private val isShowYear: Boolean = true,
    private val onSetDate: (Date) -> Unit,
    private val onCancelClicked: (() -> Unit)? = null,
) : BaseDialog(context) {

    override val layoutId = R.layout.dialog_date_picker

    override fun initView() {
        findViewById<DatePicker>(R.id.date_picker)?.let { datePicker ->
            datePicker.setCalendar(Calendar.getInstance().apply { time = currentDate })
            datePicker.setYearVisible(isShowYear)

            datePicker.btnClose.setClickDebounced {
                onCancelClicked?.invoke()
                dismiss()
            }
            datePicker.btnSubmit.setClickDebounced {
                val year = datePicker.yearPicker.value
                // The value passed on is one less than the month wheel shows, in line with
                // Calendar's zero-based months. For example, wheel value 3 becomes 2.
                val month = datePicker.monthPicker.value - 1
                val day = datePicker.dayPicker.value
                onSetDate(DateUtils.toDate(year, month, day))
                dismiss()
            }
        }
    }
}
