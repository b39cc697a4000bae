/*
 * Turns a fragment's view into a ViewBinding of type T by calling, through reflection, the static
 * bind method that ViewBindingMethods finds for viewClass, which must be non-null.
 */
package com.torronor.majica.viewbindingdelegate

import android.view.View
import androidx.viewbinding.ViewBinding

internal class FragmentViewBinder<out T : ViewBinding>(private val viewClass: Class<T>?) :
    (View) -> T {
    override fun invoke(view: View): T {
        val bindMethod = ViewBindingMethods.findBindMethod(viewClass!!)
        // call static T bind(View view)
        @Suppress("UNCHECKED_CAST") val viewBinding =
            bindMethod.invoke(null, view) as T
        return viewBinding
    }
}
