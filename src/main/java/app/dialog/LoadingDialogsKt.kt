@file:JvmName("LoadingDialogsExtensions")

package app.dialog

import androidx.fragment.app.Fragment

/** Shows (true) or removes (false) this fragment's loading dialog; see LoadingDialogs. */
fun Fragment.renderLoadingUI(show: Boolean): Any = LoadingDialogs.renderLoadingUI(this, show)
