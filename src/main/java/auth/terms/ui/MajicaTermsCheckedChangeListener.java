/*
 * Checkbox listener bound to one terms fragment; every checked-state change goes to its view model
 * as a TermsAgreementToggled event, unlike the shared listener, which sends TermsAgreementChanged.
 */
package auth.terms.ui;

import android.widget.CompoundButton;

import com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment;

public final class MajicaTermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final MajicaTermsFragment fragment;

   public MajicaTermsCheckedChangeListener(MajicaTermsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      MajicaTermsFragment fragment = this.fragment;
      fragment.getTermsViewModel().dispatch(new MajicaTermsEvent.TermsAgreementToggled(isChecked));
   }
}
