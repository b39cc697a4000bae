package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/** Reflection over the static methods of generated view binding classes. */
object ViewBindingMethods {

    /**
     * The binding's static inflate(LayoutInflater, ViewGroup, boolean), or, for a layout whose
     * root is a merge tag, its inflate(LayoutInflater, ViewGroup), which always attaches.
     */
    @JvmStatic
    fun inflateMethod(bindingClass: Class<*>): Method =
        try {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        }
}
