/*
 * The terms fragment's component is cast to this to inject the fragment.
 */
package auth.terms.ui;

import com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment;

public interface MajicaTermsFragmentInjector {
   void injectMajicaTermsFragment(MajicaTermsFragment fragment);
}
