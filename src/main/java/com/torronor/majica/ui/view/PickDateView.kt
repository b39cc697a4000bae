/*
 * Shows a tappable date field with a title and hint, and opens a DatePickerDialog to choose the
 * date. In MODE_DEFAULT the dialog offers a year and the field shows a full date. In MODE_PICKER
 * it shows only month and day, with the year fixed to baseYear. The dialog is seeded from
 * calendar, which setDateValue sets, and otherwise from formattedDate, which setDate and every
 * confirmed pick write; a confirmed pick also clears calendar.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.formatDate
import com.torronor.majica.extension.formatDateShort
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.postDelayedAction
import com.torronor.majica.extension.show
import com.torronor.majica.extension.textToString
import com.torronor.majica.extension.toCalendar
import com.torronor.majica.extension.visible
import com.torronor.majica.ui.dialog.DatePickerDialog
import com.torronor.majica.util.DateUtils
import java.util.Calendar

class PickDateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private var title: String? = null
    private var hint: String? = null
    /**
     * This is the dialog's fallback seed when calendar is null. setDate writes it as
     * year/month/day in picker mode, and each confirmed pick overwrites it with formatDate.
     */
    private var formattedDate: String = ""
    private val baseYear = "1980"
    /**
     * Only setDateValue sets this, and a confirmed pick resets it to null, so it seeds the dialog
     * only until a date is chosen.
     */
    private var calendar: Calendar? = null

    var mode: Int = MODE_DEFAULT
    var onClearFocus: (() -> Unit)? = null
    private var titleView: TextView? = null
    var vDate: TextView? = null
    private var iconView: AppCompatImageView? = null
    private var contentView: RelativeLayout? = null

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_PICKER = 1
    }

    override fun readAttributes(a: TypedArray) {
        title = a.getString(2)
        hint = a.getString(1)
        mode = a.getInt(3, MODE_DEFAULT)
    }

    override fun getStyleableId(): IntArray = StyleableAttrs.PickDateView

    override fun initViews() {
        titleView = findViewById(R.id.tv_title)
        vDate = findViewById(R.id.tv_date)
        iconView = findViewById(R.id.iv_icon)
        contentView = findViewById(R.id.rl_content)

        titleView?.text = title
        vDate?.hint = hint

        // The action reads the calendar property when it runs, so it picks up whatever
        // setDateValue stored last, or formattedDate once a date has been picked.
        postDelayedAction(
                action = {
                    showDatePickerDialog(calendar)
                    onClearFocus?.invoke()
                }
        )
    }

    fun getDate(): String {
        return vDate?.textToString() ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.view_anniversary_date
    }

    fun disable() {
        iconView?.hide()
        setOnClickListener(null)
        contentView?.gone()
    }

    fun enable() {
        iconView?.show()
        // Unlike the initViews action, this one passes no calendar and does not call onClearFocus,
        // so the dialog always starts from formattedDate.
        postDelayedAction(
            action = { showDatePickerDialog() }
        )
        contentView?.visible()
    }

    fun setDate(date: String?) {
        if (mode == MODE_PICKER) {
            vDate?.text = DateUtils.DateFormatter.formatDisplay(date)
            // Picker mode only carries month and day, so a fixed year is prepended.
            if (!date.isNullOrBlank() && date.length > 3) {
                // Example: "0315" becomes "1980/03/15". The length check ensures substring(2, 4)
                // has four characters to read; blank or shorter input leaves formattedDate
                // unchanged.
                formattedDate =
                        baseYear + "/" + date.substring(0, 2) +
                                "/" + date.substring(2, 4)
            }
        } else {
            vDate?.text = DateUtils.DateFormatter.formatInput(date)
        }
    }

    /**
     * Shows the string exactly as given and keeps its parsed calendar, which then takes priority
     * over formattedDate when the initViews action opens the dialog.
     */
    fun setDateValue(date: String?) {
        vDate?.text = date
        calendar = date?.toCalendar()
    }

    private fun showDatePickerDialog(calendar: Calendar? = null) {
        val cal = calendar ?: formattedDate.toCalendar()

        context?.run {
            DatePickerDialog(
                    context = this,
                    currentDate = cal.time,
                    isShowYear = mode == MODE_DEFAULT,
                    onSetDate = { date ->
                        if (mode == MODE_PICKER) {
                            // Picker mode displays month and day only, through formatDateShort
                            // then formatDisplay, while formattedDate below still stores the full
                            // formatDate result.
                            vDate?.text =
                                    DateUtils.DateFormatter.formatDisplay(
                                            date = date.formatDateShort()
                                    )
                        } else {
                            vDate?.text = date.formatDate()
                        }
                        formattedDate = date.formatDate()
                        this@PickDateView.calendar = null
                    },
                    onCancelClicked = {
                        if (mode == MODE_PICKER) {
                            // Cancelling in picker mode blanks the field but leaves formattedDate
                            // and calendar untouched, so the next opening still starts from the
                            // earlier date.
                            vDate?.text = ""
                        }
                    }
            ).show()
        }
    }

    /** [getDate] as the property the forms read. */
    val date: String @JvmName("dateValue") get() = getDate()
}
