package logging

import app.loader.Logger2
import timber.log.Timber

/** Writes a loader's messages to Timber at debug level, under [tag] and the loader's own tag. */
class DefaultLoaderLogger(private val tag: String) : Logger2 {
    override fun log(tag: String, message: String) {
        Timber.tag(this.tag).d("[$tag] $message")
    }
}
