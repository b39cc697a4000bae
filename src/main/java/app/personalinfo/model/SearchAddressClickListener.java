/*
 * Handles clicks for two views chosen by the index fixed at construction: index 0 offers Unit on
 * the fragment's gender channel, and any other index starts an address search. The search path
 * reads the access token from the auth view model's AuthInformation and sends a SearchAddress
 * event with it to the fragment's view model.
 */
package app.personalinfo.model;

import android.view.View;

import com.torronor.majica.features.auth.AuthInformation;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SearchAddressClickListener implements View.OnClickListener {

    public final int index;

    public final PersonalInfoInputFragment fragment;

    public SearchAddressClickListener(PersonalInfoInputFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PersonalInfoInputFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getGenderChannel().offer(Unit.INSTANCE);
                return;
            default:
                PersonalInfoInputFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // A missing AuthInformation and a missing token both leave str null, so in either
                // case the method throws IllegalStateException and sends no event.
                AuthInformation value = fragment2.getAuthViewModel().getAuthInformation();
                String str = value == null ? null : value.getAccessToken();
                if (str != null) {
                    fragment2.getViewModel().onEvent(new PersonalInfoEvent.SearchAddress(str));
                    return;
                }
                throw new IllegalStateException("accessToken is null".toString());
        }
    }
}
