/*
 * Holds a store repository; the two constructors differ only by the variant argument.
 */
package usecase;

import repository.StoreRepository;

public final class StoreQueryUseCase {
  public final StoreRepository storeRepository;

  /**
   * The variant changes nothing: both branches, like the one-argument constructor, store the
   * repository alone.
   */
  public StoreQueryUseCase(
      StoreRepository storeRepository,
      int variant
  ) {
    if (variant != 1) {
      this.storeRepository = storeRepository;
      return;
    }
    this.storeRepository = storeRepository;
  }

  public StoreQueryUseCase(
      StoreRepository storeRepository
  ) {
    this.storeRepository = storeRepository;
  }
}
