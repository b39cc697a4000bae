package app.dialog;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import kotlin.jvm.functions.Function1;

public final class DateSelectionListener
implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DateSelectionListener(Function1 callback) {
        this.callback = callback;
    }

    /**
     * The selection arrives as a boxed epoch-millisecond Long at UTC midnight. Converting in UTC
     * keeps the date the user picked, whatever the device's zone.
     */
    @Override
    public final void onPositiveButtonClick(Object object) {
        Function1 callback = this.callback;
        long selection = (Long)object;
        LocalDate date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate();
        callback.invoke(date);
    }
}
