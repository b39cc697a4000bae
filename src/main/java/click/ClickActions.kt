package click

import android.view.View
import com.torronor.majica.extension.setDebouncedClick

/** A debounced click that runs [action]; see com.torronor.majica.extension.setDebouncedClick. */
fun View.setClickAction(action: () -> Unit) = setDebouncedClick { action() }
