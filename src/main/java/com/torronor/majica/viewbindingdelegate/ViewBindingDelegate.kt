package com.torronor.majica.viewbindingdelegate

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Use this delegate for an activity's view binding. It binds the first child of the content
 * frame, so it may be read only after setContentView; the binding is made on the first read and
 * kept while the content view stays the same.
 * ```
 * private val binding by ViewBindingDelegate<ActivityMainBinding>()
 * ```
 */
@Suppress("FunctionName")
inline fun <reified T : ViewBinding> ViewBindingDelegate(): ReadOnlyProperty<Activity, T> =
    ActivityViewBindingDelegate(T::class.java)

class ActivityViewBindingDelegate<T : ViewBinding>(viewBinderClass: Class<T>) :
    ReadOnlyProperty<Activity, T> {

    private val viewBinder: (android.view.View) -> T = ActivityViewBinder(viewBinderClass)
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val content = thisRef.findViewById<ViewGroup>(android.R.id.content)
        val root = content?.getChildAt(0)
            ?: throw IllegalStateException("Activity $thisRef has no content view yet; call setContentView first.")
        binding?.let { if (it.root === root) return it }
        return viewBinder(root).also { binding = it }
    }
}
