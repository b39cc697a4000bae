package app.extensions

import android.view.View
import com.torronor.majica.core.extensions.setThrottledClickListener

/** Runs [action] on a click; taps in quick succession count once. */
fun View.onClick(action: () -> Unit) = setThrottledClickListener(action)
