package com.torronor.majica.util.cluster

import android.content.Context

/**
 * The info window of the registration store map's markers (it is set as the marker collection's
 * info-window adapter): as [StoreInfoWindowAdapter].
 */
class StoreIconGenerator(context: Context) : StoreInfoWindowAdapter(context)
