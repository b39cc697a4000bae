/*
 * Component type that BaseSelectBirthDateFragment casts its generated component to for one-time
 * field injection.
 */
package app.birthdate;

import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment;

public interface SelectBirthDateComponent {
    public abstract void injectSelectBirthDateFragment(SelectBirthDateFragment selectBirthDateFragment);
}
