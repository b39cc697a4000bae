package com.torronor.majica.mypage

import android.view.View
import com.torronor.majica.tap
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import com.torronor.majica.R
import com.torronor.majica.SignedIn
import com.torronor.majica.features.home.HomeFragment
import org.robolectric.Robolectric

/**
 * Signed in (SignedIn.signIn), then the my-page tab of home opened by its bottom-navigation item.
 * Robolectric does not start the manifest's content providers, so Picasso's provider (which hands
 * Picasso.get() its context on a device) is started here first.
 */
object MyPageTab {
    fun open(): SignedIn.Session {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torronor.majica.com.squareup.picasso")
        val s = SignedIn.signIn()
        s.click(R.id.tab_my_page_nav)
        return s
    }

    /** The NavController of home's tabs. */
    fun tabs(s: SignedIn.Session): NavController {
        val main = s.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val home = main.childFragmentManager.primaryNavigationFragment as HomeFragment
        return home.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
    }

    /** Clicks the my-page menu row titled [title] (the list laid out at full length first). */
    fun clickMenu(s: SignedIn.Session, title: String) {
        val rv = s.view<RecyclerView>(R.id.rv_my_page)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_menu_title)?.text?.toString() == title }
        tap(row)
        SignedIn.idle()
    }

    /** Whether [views] read left to right on one line, each with a height. */
    fun inOneLine(views: List<View>): Boolean = views.zipWithNext()
        .all { (a, b) -> a.height > 0 && b.height > 0 && b.left >= a.right && b.top < a.bottom && b.bottom > a.top }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
