/*
 * Reports radio-group changes to the target button's change listener as a boolean.
 */
package app.ui.radio;

import android.widget.RadioGroup;

import com.torronor.majica.R;
import com.torronor.majica.core.widget.CustomRadioTextButton;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CustomRadioTextButton target;

    public RadioCheckListener(CustomRadioTextButton target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        CustomRadioTextButton target = this.target;
        int DEFAULT_VALUE = CustomRadioTextButton.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // The value is true only when the checked id is R.id.on. Any other id, including -1 when
        // the group is cleared, sends false.
        target.getRadioGroupChangeListener().invoke(n == R.id.on);
    }
}
