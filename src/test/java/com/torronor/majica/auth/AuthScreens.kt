package com.torronor.majica.auth

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.main.MainActivity
import com.torronor.majica.tap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.net.URL
import java.util.concurrent.TimeUnit

/** Test steps for the auth screens: the launcher to the auth flow's own nav host, then its views. */
class AuthScreens(val server: StubServer) {
    val activity: MainActivity

    init {
        com.torronor.majica.AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication()
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The caution statement (the terms' labels and pages) from this test's server.
        com.torronor.majica.SignedIn.startProcess(app)
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        com.torronor.majica.SignedIn.idleUntilSignInEntry(activity)
    }

    fun idle(rounds: Int = 8) = repeat(rounds) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(60)
    }

    /**
     * Idles until the auth flow shows [destination] (network answers come on IO threads): its own fragment is
     * [screen], its view laid out (the fragment comes a step after the destination).
     */
    fun reach(destination: Int): Boolean {
        session().idleUntilShown(destination, auth = true)
        return true
    }

    private val authHost: NavHostFragment
        get() {
            val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            val auth = main.childFragmentManager.primaryNavigationFragment!!
            return auth.childFragmentManager.findFragmentById(R.id.nav_host_fragment_auth_fragment) as NavHostFragment
        }

    /** The auth flow's NavController (auth_nav), the one NavControllerAuthNavigator drives. */
    val nav: NavController get() = authHost.navController

    val screen: Fragment get() = authHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(name: String): T {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        check(id != 0) { "no id $name" }
        return checkNotNull(screen.requireView().findViewById<T>(id)) { "no view $name on ${nav.currentDestination}" }
    }

    fun type(name: String, text: String) {
        val v = view<View>(name)
        val edit = if (v is EditText) v else allViews(v).filterIsInstance<EditText>().first()
        if (!edit.isFocused) tap(edit)
        edit.setText(text)
        idle(2)
    }

    fun click(name: String) {
        tap(view<View>(name))
        idle()
    }

    /** Whether each text of [shown] starts inside the screen's edge. */
    fun inset(vararg shown: String) = shown.all { t -> allViews(screen.requireView()).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == t }
        .let { views -> views.isNotEmpty() && views.all { com.torronor.majica.startX(it) > 0 } } }

    /** Taps the ← of the shown title bar. */
    private fun session() = com.torronor.majica.SignedIn.Session(activity, nav, server)
    fun up() = session().up()

    fun texts(): List<String> = allViews(activity.window.decorView).filter { it.isShown }
        .filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }

    fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
        ?.let { allViews(it) }.orEmpty().filterIsInstance<TextView>().map { it.text.toString() }

    /** Clicks the row of a RecyclerView that shows [text]. */
    fun clickRow(list: String, text: String) {
        val rv = view<androidx.recyclerview.widget.RecyclerView>(list)
        var label: TextView? = null
        com.torronor.majica.SignedIn.idleUntil("a row $text in $list") {
            rv.requestLayout()
            label = allViews(rv).filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
            label != null
        }
        tap(generateSequence(label as View?) { it.parent as? View }.first { it.parent === rv })
        idle()
    }

    /**
     * The terms screens the tutorial's register button leads through: each agreement (a labelled box,
     * its own terms page loaded) ticked, then 同意して次へ.
     */
    fun agreeToTerms() {
        for (terms in listOf(R.id.personalInfoTermFragment, R.id.majicaTermFragment)) {
            check(reach(terms))
            val pages = allViews(screen.requireView()).filterIsInstance<android.webkit.WebView>().map { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }
            check(pages.isNotEmpty() && null !in pages && pages.distinct() == pages) { "terms pages $pages" }
            allViews(screen.requireView()).filterIsInstance<android.widget.CompoundButton>().forEach { check(it.text.isNotBlank()) { "a box without a label" }; tap(it) }
            idle(2)
            click("button")
        }
        check(reach(R.id.registrationMethodSelectionFragment))
    }

    /**
     * The registration's common end, from the store selection: by area (関東, 東京都), follow 新宿店 and
     * 銀座店, 銀座店 as my store, the lens contact when asked, then 登録する on the confirmation.
     */
    fun storesLensAndConfirm() {
        check(reach(R.id.storeSelectionFragment))
        check(inset(activity.getString(R.string.auth_store_selection_location_setting))) { "位置情報の設定 at the edge" }
        // エリアから探す is a button at the title bar's end, not a band above it.
        val area = view<View>("btn_actionbar_done")
        val bar = view<View>("toolbar")
        check(area.parent === bar && area.left > bar.width / 2) { "エリアから探す outside the bar" }
        click("btn_actionbar_done")
        val tabs = view<com.google.android.material.tabs.TabLayout>("tabLayout")
        tabs.selectTab(tabs.getTabAt(1)); idle()
        val prefectures = view<androidx.recyclerview.widget.RecyclerView>("rv_prefecture")
        prefectures.requestLayout(); prefectures.scrollToPosition(5); idle()
        tap(prefectures.findViewHolderForAdapterPosition(5)!!.itemView); idle()
        check(inset("東京都")) { "the prefectures at the edge" }
        click("buttonNext"); reach(R.id.melroRexFragment)
        // ← back to the area selection: its 次へ goes on again.
        up(); click("buttonNext")
        check(reach(R.id.melroRexFragment)) { "次へ after ← stays on ${nav.currentDestination?.label}" }
        // The category row shows each category's picture whole, not cut by the row's height.
        check(allViews(view("rv_business_category")).filter { it.id == R.id.imvBusinessCategory }.let { p -> p.isNotEmpty()
            && p.all { android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } } }) { "a category picture cut by its row" }
        clickRow("recycler_business_category_store", "新宿店")
        clickRow("recycler_business_category_store", "銀座店")
        check(inset("東京都", "4", "銀座店")) { "the follow list at the edge" }
        click("buttonNext")
        check(inset("ディスカウントストア", "銀座店")) { "the my store list at the edge" }
        clickRow("recycler_business_category_store", "銀座店")
        click("buttonNext")
        // The lens contact is asked unless the member already receives contacts (a card holder's flag).
        if (nav.currentDestination?.id == R.id.lensFragment) {
            check(view<View>("tv_description").left > 0) { "the lens form at the edge" }
            click("checkboxLayout")
            click("btn_next")
        }
        check(nav.currentDestination?.id == R.id.registrationConfirmationFragment)
        check(inset("携帯電話番号")) { "the confirmation at the edge" }
        com.torronor.majica.assertRowsWrap(view("recycler"))
        click("button_register")
    }

    /** Opens the date picker of the TextInputLayout [field], enters [mmddyyyy] in its text mode and confirms. */
    fun pickDate(field: String, mmddyyyy: String) {
        tap(view<com.google.android.material.textfield.TextInputLayout>(field).editText!!); idle()
        val picker = screen.childFragmentManager.fragments.filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().single()
        val dialog = picker.requireDialog()
        tap(dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!); idle(2)
        dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!
            .editText!!.setText(mmddyyyy)
        tap(dialog.findViewById<View>(com.google.android.material.R.id.confirm_button)!!); idle()
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE ...) of the dialog on top. */
    fun pressDialog(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        val d = checkNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()) { "no dialog" }
        when (d) {
            is androidx.appcompat.app.AlertDialog -> tap(d.getButton(which))
            is android.app.AlertDialog -> tap(d.getButton(which))
            // The app's own alert (ErrorAlertDialogFragment): its one button, by its text.
            else -> allViews(d.window!!.decorView).filterIsInstance<TextView>()
                .first { it.isClickable && it.text.isNotBlank() }.let { tap(it) }
        }
        idle()
    }

    fun stub(path: String): String = URL(server.baseUrl().trimEnd('/') + path).readText()

    companion object {
        fun allViews(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
    }
}
