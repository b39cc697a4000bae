package analytics

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.launch
import timber.log.Timber

/** Runs [callback] for the named screen once [owner] is resumed (at once when it already is). */
fun trackScreen(owner: LifecycleOwner, screenName: String, callback: () -> Unit) {
    owner.lifecycleScope.launch {
        owner.whenResumed {
            Timber.tag("TrackScreen").d(screenName)
            callback()
        }
    }
}
