package basedialog

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

/** The app's dialog base: a DialogFragment whose theme a subclass sets in onCreate. */
open class BaseDialogFragment : DialogFragment() {

    /** Uses [theme] for the dialog window, with the normal dialog style. */
    fun setTheme(@StyleRes theme: Int) {
        setStyle(STYLE_NORMAL, theme)
    }
}
