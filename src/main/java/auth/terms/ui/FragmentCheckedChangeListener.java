/*
 * Checkbox listener shared by three screens; kind picks which fragment's view model receives the
 * new checked state.
 */
package auth.terms.ui;

import android.widget.CompoundButton;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment;
import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;

import app.ucs.description.UcsDescriptionEvent;

public final class FragmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   // Selects which fragment type this listener forwards to.
   public final int kind;
   public final BaseFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // kind 0 sends a TermsAgreementChanged event to the terms fragment's view model, 1 passes
      // the state to PersonalInformationTermFragment.dispatchAgreementChange, and any other value
      // sends a BooleanEvent to the description fragment's view model; the fragment passed in must
      // match its kind or the cast throws ClassCastException.
      switch(this.kind) {
      case 0: {
         MajicaTermsFragment termsFragment = (MajicaTermsFragment)this.fragment;
         termsFragment.getTermsViewModel().dispatch(new MajicaTermsEvent.TermsAgreementChanged(isChecked));
         return;
      }
      case 1:
         PersonalInformationTermFragment.dispatchAgreementChange((PersonalInformationTermFragment)this.fragment, isChecked);
         return;
      default: {
         NordeVexDescriptionFragment descriptionFragment = (NordeVexDescriptionFragment)this.fragment;
         descriptionFragment.getViewModel().dispatch(new UcsDescriptionEvent.BooleanEvent(isChecked));
         return;
      }
      }
   }

   public FragmentCheckedChangeListener(BaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
