package deeplink

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Where a URI handler lives: an activity or a fragment. Its view model is kept in that owner's
 * store, and its queue is read while that owner is resumed.
 */
sealed interface Scope2 {
    data class ActivityScope(val activity: ComponentActivity) : Scope2

    data class FragmentScope(val fragment: Fragment) : Scope2
}

/** The lifecycle the handler follows: the activity's, or the fragment's. */
fun Scope2.lifecycleOwner(): LifecycleOwner = when (this) {
    is Scope2.ActivityScope -> activity
    is Scope2.FragmentScope -> fragment
}
