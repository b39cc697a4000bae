package helpers

import androidx.fragment.app.Fragment
import timber.log.Timber

/** Called from a fragment's onDestroyView: logs that the fragment's view is gone. */
fun onFragmentViewDestroyed(fragment: Fragment) {
    Timber.tag(fragment.javaClass.simpleName).d("onFragmentViewDestroyed $fragment")
}
