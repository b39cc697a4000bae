/*
 * Routes a click to one of two fragment channels picked by the index fixed at construction: index
 * 0 offers Unit to the date-of-birth channel and every other index offers it to the prefecture
 * channel.
 */
package app.personalinfo.model;

import android.view.View;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FieldClickListener implements View.OnClickListener {

    public final int index;

    public final PersonalInfoInputFragment fragment;

    public FieldClickListener(PersonalInfoInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PersonalInfoInputFragment fragment = this.fragment;
                // The fragment reference is null-checked before any channel is touched, and the
                // boolean that offer returns is ignored, so a value the channel refuses is not
                // retried.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getDateOfBirthChannel().offer(Unit.INSTANCE);
                return;
            default:
                PersonalInfoInputFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.getPrefectureChannel().offer(Unit.INSTANCE);
                return;
        }
    }
}
