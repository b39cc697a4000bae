package com.torronor.majica.util.cluster

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Draws each store with its own icon (the default marker when it has none) and tags its marker with
 * the store, which the screens read back on a marker tap.
 */
class StoreClusterRenderer(
    context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<StoreClusterItem>
) : DefaultClusterRenderer<StoreClusterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: StoreClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        item.icon?.let { markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it)) }
    }

    override fun onClusterItemRendered(clusterItem: StoreClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        marker.tag = clusterItem.tag
    }
}
