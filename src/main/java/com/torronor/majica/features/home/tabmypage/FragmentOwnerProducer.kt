/*
 * Supplies the receiver fragment itself as the owner for view model lookups.
 */
package com.torronor.majica.features.home.tabmypage

internal val TabMyPageFragment.fragmentOwnerProducer: () -> TabMyPageFragment
    get() = { this }
