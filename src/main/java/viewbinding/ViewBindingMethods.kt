package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * The generated `static T inflate(LayoutInflater, ViewGroup, boolean)` of a view-binding class,
 * or, for a layout whose root is a merge tag, its `inflate(LayoutInflater, ViewGroup)`, which
 * always attaches. Throws NoSuchMethodException when the class has neither.
 */
fun <T : ViewBinding> findInflateMethod(bindingClass: Class<T>): Method =
    try {
        bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )
    } catch (e: NoSuchMethodException) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
    }

/** Receiver form of [findInflateMethod]. */
@JvmName("findInflateMethodOf")
fun <T : ViewBinding> Class<T>.findInflateMethod(): Method = findInflateMethod(this)

/**
 * The generated `static T bind(View)` of a view-binding class. Throws NoSuchMethodException when
 * the class has none.
 */
fun <T : ViewBinding> findBindMethod(bindingClass: Class<T>): Method =
    bindingClass.getMethod("bind", View::class.java)
