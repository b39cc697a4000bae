package com.torronor.majica.util.cluster

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The info window of a store marker: the store's name with its short name under it, inside the
 * map's default window frame.
 */
open class StoreInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(TextView(context).apply { text = marker.title })
            if (!marker.snippet.isNullOrEmpty()) {
                addView(TextView(context).apply { text = marker.snippet })
            }
        }
    }
}
