package com.torronor.majica.viewbindingdelegate

import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Looks up the static factory methods that view binding generates; the binders call them
 * reflectively.
 */
internal object ViewBindingMethods {
    fun <T : ViewBinding> findBindMethod(bindingClass: Class<T>): Method =
        viewbinding.findBindMethod(bindingClass)

    fun <T : ViewBinding> findInflateMethod(bindingClass: Class<T>): Method =
        viewbinding.findInflateMethod(bindingClass)
}
