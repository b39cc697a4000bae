/*
 * Injection entry point that SuspendAccountAlreadyFragmentBase casts its component to, for a
 * SuspendAccountAlreadyFragment.
 */
package app.suspendaccount;

import com.torronor.majica.features.home.suspendaccountalready.SuspendAccountAlreadyFragment;

public interface SuspendAccountAlreadyFragmentInjector {
  void inject(SuspendAccountAlreadyFragment suspendAccountAlreadyFragment);
}
