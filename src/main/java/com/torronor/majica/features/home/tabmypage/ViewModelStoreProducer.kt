/*
 * Returns a lambda that reads the owner's view model store on each call.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.ViewModelStore

internal fun TabMyPageFragment.viewModelStoreProducer(
    ownerProducer: () -> TabMyPageFragment
): () -> ViewModelStore = {
    ownerProducer().viewModelStore
}
