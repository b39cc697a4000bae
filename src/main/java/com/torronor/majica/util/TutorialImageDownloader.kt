package com.torronor.majica.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import me.prilarel.domain.pojo.TutorialData
import timber.log.Timber
import java.util.concurrent.Executors

/**
 * Downloads the images of a tutorial into Glide's disk cache, off the main thread, then hands the
 * local file paths (in the images' order, failed ones left out) to onComplete on the main thread.
 */
class TutorialImageDownloader(
    context: Context,
    private val tutorial: TutorialData?,
    private val onComplete: (List<String>) -> Unit
) {
    private val appContext = context.applicationContext

    fun download() {
        val urls = tutorial?.image.orEmpty().map { it.path }.filter { it.isNotBlank() }
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val paths = urls.mapNotNull { url ->
                try {
                    Glide.with(appContext).downloadOnly().load(url).submit().get().absolutePath
                } catch (e: Exception) {
                    Timber.w(e, "tutorial image not downloaded: %s", url)
                    null
                }
            }
            Handler(Looper.getMainLooper()).post { onComplete(paths) }
        }
        executor.shutdown()
    }
}
