package com.torronor.majica.util.cluster

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import me.prilarel.domain.pojo.Store

/**
 * A store on the store maps: its place, name and short name, its marker icon (null: the default
 * marker) and the store itself, which StoreClusterRenderer sets as its marker's tag.
 */
class StoreClusterItem(
    private val position: LatLng,
    private val title: String?,
    private val snippet: String?,
    val icon: Bitmap?,
    val tag: Store?
) : ClusterItem {
    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = title

    override fun getSnippet(): String? = snippet

    override fun getZIndex(): Float? = null
}
