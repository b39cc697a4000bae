package com.torronor.majica.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torronor.majica.R
import com.torronor.majica.extension.glideUrl
import me.prilarel.domain.pojo.Store

/**
 * Loads each store's map-marker icon at the marker size (R.dimen.size_marker) and hands it to
 * onLoaded with its store: the bundled icon of its business group when the store uses local
 * images, else its iconPathM through Glide. A store whose icon cannot be had is handed on with a
 * null bitmap (the default marker). Nothing is loaded without a context.
 */
fun loadStoreMarkerIcons(context: Context?, stores: List<Store>, onLoaded: (Store, Bitmap?) -> Unit) {
    if (context == null) return
    val size = context.resources.getDimensionPixelSize(R.dimen.size_marker)
    stores.forEach { store ->
        if (store.isUseLocalImage || store.iconPathM.isEmpty()) {
            val resId = StoreMarkerUtils.getShopIconRes(context, store.businessCategory)
            val bitmap = if (resId != 0) ContextCompat.getDrawable(context, resId)?.toBitmap(size, size) else null
            onLoaded(store, bitmap)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(store.iconPathM.glideUrl())
                .override(size, size)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onLoaded(store, resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onLoaded(store, null)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }
}
