package usecase;

import com.torronor.majica.data.repository.StoreRepositoryImpl;

import kotlin.coroutines.Continuation;

import repository.StoreRepository;

public final class DataUseCase {
  public final int mode;
  public final StoreRepository storeRepository;

  public DataUseCase(
      StoreRepository storeRepository,
      int mode
  ) {
    this.mode = mode;
    // Every mode stores the repository the same way, and mode matters only in execute.
    if (mode != 1) {
      this.storeRepository = storeRepository;
      return;
    }
    this.storeRepository = storeRepository;
  }

  // Mode 0 follows the store; any other mode unfollows it.
  public final Object execute(int first, int second, int third, Continuation continuation) {
    switch (mode) {
      case 0:
        // Both branches need a StoreRepositoryImpl, and any other implementation throws
        // ClassCastException.
        return ((StoreRepositoryImpl) storeRepository).melroRex(first, second, third, continuation);
      default:
        return ((StoreRepositoryImpl) storeRepository).unfollowStore(first, second, third, continuation);
    }
  }
}
