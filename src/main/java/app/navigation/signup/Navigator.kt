package app.navigation.signup

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHost
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.show

/**
 * Static helpers the screens call from Java and Kotlin: showing a popup on a host's fragment
 * manager and the view helpers of com.torronor.majica.extension.
 */
object Navigator {

    /**
     * Shows the popup on the activity's fragment manager. Once the activity's state is saved, a
     * fragment transaction would be lost, so the popup is not shown then.
     */
    @JvmStatic
    fun showPopup(activity: FragmentActivity, popup: DialogHost) {
        val manager = activity.supportFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            popup.show(manager)
        }
    }

    /** Shows the popup on the fragment's own child fragment manager. */
    @JvmStatic
    fun showPopup(fragment: Fragment, popup: DialogHost) {
        val manager = fragment.childFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            popup.show(manager)
        }
    }

    /** VISIBLE when true, GONE when false. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        if (visible) view.show() else view.gone()
    }

    /** A click listener that ignores taps following the previous one too closely. */
    @JvmStatic
    fun throttleClick(view: View, onClick: (View) -> Unit) {
        view.setDebouncedClick { onClick(view) }
    }
}
