/*
 * A year/month/day wheel picker whose three NumberPickers stay in step with one Calendar holding
 * the chosen date. Each wheel's listener writes its field into that Calendar and narrows the
 * wheels below it. syncPickers pushes the Calendar back into the wheels. Today's date caps the
 * ranges: no year after the current one, and in the current year no month or day after today.
 */
package com.torronor.majica.ui.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torronor.majica.R;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends FrameLayout {

    public NumberPicker yearPicker, monthPicker, dayPicker;

    public View btnClose, btnSubmit;

    private TextView calendarYearText;

    /**
     * getCalendar returns this same instance, so a caller's changes alter the selected date
     * without moving the wheels until syncPickers runs.
     */
    private Calendar calendar = Calendar.getInstance();

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_picker_date, this, true);

        yearPicker = findViewById(R.id.time_years);
        monthPicker = findViewById(R.id.time_mouths);
        dayPicker = findViewById(R.id.time_days);
        btnClose = findViewById(R.id.btn_close);
        btnSubmit = findViewById(R.id.btn_submit);
        calendarYearText = findViewById(R.id.calendar_year);

        dayPicker.setFormatter(NumberPicker.FORMATTER);
        monthPicker.setFormatter(NumberPicker.FORMATTER);

        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(Calendar.getInstance(Locale.JAPAN).get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);

        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            calendar.set(Calendar.YEAR, newVal);

            // In the current year, the month and day ranges end at today and both wheels jump
            // there. Calendar.MONTH counts from 0, hence the +1.
            Calendar cal = Calendar.getInstance(Locale.JAPAN);
            if (cal.get(Calendar.YEAR) == newVal) {

                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(cal.get(Calendar.MONTH) + 1);
                monthPicker.setValue(cal.get(Calendar.MONTH) + 1);
                calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                dayPicker.setMinValue(1);
                dayPicker.setMaxValue(cal.get(Calendar.DAY_OF_MONTH));
                dayPicker.setValue(cal.get(Calendar.DAY_OF_MONTH));

            } else {

                // In other years all 12 months are open and the day limit follows the month shown.
                // For example, month 2 in 1900 gives 28 days.
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);

                dayPicker.setMinValue(1);
                updateMaxDay(monthPicker.getValue(), yearPicker.getValue());
                calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());

            }

        });

        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            // Resetting the day to 1 first stops lenient rollover. Without it, moving from January
            // 31 to February would read back as early March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, newVal - 1);

            Calendar cal = Calendar.getInstance(Locale.JAPAN);
            if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {

                dayPicker.setMinValue(1);
                dayPicker.setMaxValue(cal.get(Calendar.DAY_OF_MONTH));
                dayPicker.setValue(cal.get(Calendar.DAY_OF_MONTH));

            } else {

                updateMaxDay(monthPicker.getValue(), yearPicker.getValue());

            }

            calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());

        });

        dayPicker.setOnValueChangedListener((picker, oldVal, newVal)
                -> calendar.set(Calendar.DAY_OF_MONTH, newVal));

        // 初期値を現在の年月日に設定
        syncPickers();

    }

    /**
     * Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, February has 28 or 29, and the rest have 30.
     * For February, 2000 and 2024 give 29, while 1900 gives 28 because it divides by 100 but not
     * by 400.
     */
    private void updateMaxDay(int month, int year) {
        int maxDay = 1 == month || 3 == month || 5 == month || 7 == month || 8 == month ||
                10 == month || 12 == month ? 31 :
                2 == month ? (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? 29 : 28 :
                        30;

        dayPicker.setMaxValue(maxDay);
    }

    public void setYearVisible(boolean visible) {

        if (visible) {

            calendarYearText.setVisibility(VISIBLE);
            yearPicker.setVisibility(VISIBLE);

        } else {

            calendarYearText.setVisibility(GONE);
            yearPicker.setVisibility(GONE);
            // 2000 is a leap year, so with the year hidden February still offers 29 days.
            yearPicker.setValue(2000);
            calendar.set(Calendar.YEAR, 2000);
            syncPickers();

        }

    }

    /**
     * Works in year, month, day order, setting each range before its value. The month cap applies
     * only when the Calendar's year is today's year. The today day cap applies only when both the
     * year and the month match today's.
     */
    public void syncPickers() {

        Calendar cal = Calendar.getInstance(Locale.JAPAN);
        boolean thisYear = cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setMaxValue(thisYear ? cal.get(Calendar.MONTH) + 1 : 12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        if (thisYear && cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            dayPicker.setMaxValue(cal.get(Calendar.DAY_OF_MONTH));
        } else {
            updateMaxDay(monthPicker.getValue(), yearPicker.getValue());
        }
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));

    }

    public View getBtnClose() {
        return btnClose;
    }

    public View getBtnSubmit() {
        return btnSubmit;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Copies only the year, month and day, so the internal Calendar keeps its own instance and
     * time of day.
     */
    public void setCalendar(Calendar calendar) {

        this.calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        this.calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        this.calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));

        syncPickers();

    }

}
