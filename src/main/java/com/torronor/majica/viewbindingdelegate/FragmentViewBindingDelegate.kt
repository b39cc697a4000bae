/*
 * Supplies a fragment's ViewBinding as a read-only delegated property that binds the current view
 * on first read and caches it. An observer added at construction subscribes a
 * ViewLifecycleOwnerObserver on fragment create, and that observer clears the cache when each view
 * is destroyed. On fragment destroy both observers are removed, and the binding and callback are
 * dropped.
 */
package com.torronor.majica.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Use this delegate when viewBinding is used inside a fragment.
 * Example:
 * ```
 * class CustomFragment: Fragment(R.layout.layout_view_binding_delegate_fragment) {
 *
 *     private val binding: LayoutViewBindingDelegateFragmentBinding by viewBinding {
 *          binding.buttonOk.setOnClickListener(null)
 *     }
 *
 *     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
 *         super.onViewCreated(view, savedInstanceState)
 *         binding.textView.setText(R.string)
 *     }
 *
 * }
 * ```
 * */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    viewBinderClass: Class<T>,
    internal var viewDestroyedCallback: ((T) -> Unit)?
) :
    ReadOnlyProperty<Fragment, T> {

    init {
        ensureMainThread()
        // If the fragment is already past its create event, the lifecycle registry still replays
        // onCreate to this newly added observer.
        fragment.lifecycle.addObserver(FragmentLifecycleObserver())
    }

    /**
     * Cached binding; set to null by the view-destroy observer and on fragment destroy.
     */
    internal var binding: T? = null
    private val viewBinder: (View) -> T = FragmentViewBinder(viewBinderClass)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let {
            // A cached binding is reused only while its root is the fragment's current view; a
            // binding left from an earlier view is discarded and rebuilt.
            if (it.root === thisRef.view) return it
            binding = null
        }

        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        // INITIALIZED is the lowest state other than DESTROYED, so this check rejects only a
        // destroyed view lifecycle.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Attempt to get view binding when fragment view is destroyed.\n\n" +
                    "We cannot access ViewBinding delegate property in onDestroyView(). " +
                    "Recommended way is passing a lambda to `onDestroyView: (T.() -> Unit)? = null` parameter of extension functions, eg.\n\n" +
                    "private val binding by viewBinding<FragmentFirstBinding> " +
                    "{ /*this: FragmentFirstBinding*/\n" +
                    "  button.setOnClickListener(null)\n" +
                    "  recyclerView.adapter = null\n" +
                    "}\n"
        }
        val view = thisRef.view ?: throw IllegalStateException(
            """Fragment $thisRef did not return a View from onCreateView() or this was called before onCreateView().
          |Fragment's view must be not null before access `ViewBinding` property. This can be done easily with constructor:
          |
          |public androidx.fragment.app.Fragment(@LayoutRes int contentLayoutId) { ... }
          |
          |eg.
          |
          |class FirstFragment : Fragment(R.layout.fragment_first) { ... }
          |
        """.trimMargin()
        )

        // The new binding is cached for the following reads.
        return viewBinder(view).also { binding = it }
    }

    private inner class FragmentLifecycleObserver: DefaultLifecycleObserver {
        private val observer = ViewLifecycleOwnerObserver(this@FragmentViewBindingDelegate)

        override fun onCreate(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.observeForever(observer)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            fragment.lifecycle.removeObserver(this)
            // Clearing both fields on fragment destroy releases the view tree and the lambda.
            binding = null
            viewDestroyedCallback = null
        }

    }

}
