/*
 * Declares the single method that the fragment base casts its generated component to when
 * injecting.
 */
package home.suspendaccount;

import com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment;

public interface SuspendAccountFragmentInjector {
  void injectSuspendAccountFragment(SuspendAccountFragment fragment);
}
