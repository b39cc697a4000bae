/*
 * Declares the single injection entry point that the fragment base class calls on attach.
 */
package storesearch;

import com.torronor.majica.features.storesearch.StoreSearchContainerFragment;

public interface StoreSearchContainerInjector {
  void inject(StoreSearchContainerFragment fragment);
}
