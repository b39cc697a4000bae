/*
 * Target type of the cast in CommonOfflineErrorFragmentBase: the generated component is used as
 * this type to inject the fragment.
 */
package app.offline;

import com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment;

/**
 * Injects dependencies into {@link CommonOfflineErrorFragment}.
 */
public interface CommonOfflineErrorFragmentInjector {
  void injectFragment(CommonOfflineErrorFragment fragment);
}
