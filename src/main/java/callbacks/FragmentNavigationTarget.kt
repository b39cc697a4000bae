package callbacks

import androidx.fragment.app.Fragment
import webview.NavigationTarget

/**
 * The fragment whose web view finished a page, with its kind: 2 for the charge web view (the
 * charge is retried), any other for WebViewFragment (its loading indicator is hidden).
 */
class FragmentNavigationTarget(val fragment: Fragment, val kind: Int) : NavigationTarget

/** The name the charge screen builds its target by. */
typealias WebViewCallback = FragmentNavigationTarget
