/*
 * Configures Glide's disk cache through an app-wide module, storing images in the app's internal
 * cache directory with a cap of 200L * 1024 * 1024 = 209,715,200 bytes.
 */
package com.torronor.majica.core

import android.content.Context

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class MajicaAppGlideModule : AppGlideModule() {

	override fun applyOptions(context: Context, builder: GlideBuilder) {
		val diskCacheSize = InternalCacheDiskCacheFactory(context, 200L * 1024 * 1024)//Limit size to 200 MB
		builder.setDiskCache(diskCacheSize)
	}
}
