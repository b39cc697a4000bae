/*
 * Declares one hook, bindFragment, for receiving a PersonalInfoInputFragment instance.
 */
package app.personalinfo.model;

import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;

public interface PersonalInfoInputCallback {

    void bindFragment(PersonalInfoInputFragment fragment);

}
