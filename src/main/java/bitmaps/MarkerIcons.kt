package bitmaps

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.torronor.majica.R

/**
 * The icon of the user's own position on the store maps, as a bitmap for a map marker; null when
 * the drawable cannot be loaded.
 */
fun markerIconBitmap(context: Context): Bitmap? =
    AppCompatResources.getDrawable(context, R.drawable.ic_current_location_marker)?.toBitmap()
