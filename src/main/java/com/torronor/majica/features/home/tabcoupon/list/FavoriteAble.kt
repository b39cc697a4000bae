/*
 * A sealed, parcelable type for items that expose a favorite state.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcelable

sealed interface FavoriteAble : Parcelable {
    val isFavorite: Boolean
}
