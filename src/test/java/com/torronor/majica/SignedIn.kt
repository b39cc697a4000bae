package com.torronor.majica

import android.content.Intent
import app.cardlogin.AppUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The shared signed-in launch. [launch]: AndroidKeyStore stand-in in, StubServer up (its seed.json
 * holds one member: [TEL] / [PASSWORD], [EMAIL], birthday [BIRTHDAY], card [CARD] / [PIN]),
 * majica.base_url set, MainActivity started from the launcher intent as StartTest does, idled to
 * the auth entry (the tutorial). [signIn]: from there through the app's own phone sign-in — the
 * tutorial's login button, phone + password on SignInFragment, btnSignIn, then the SMS code read
 * from /_stub/code typed into SmsFragment's otp_view — ending on R.id.homeFragment of the main
 * NavController. Use `val s = SignedIn.signIn()` in a test, `s.server.stop()` after it; [idle]
 * after each click, [type] into a TextInputLayout or EditText (tapped first), [code] for the last code sent,
 * [readout] for the server's /_stub/ read-outs, [pickDate] for a shown date picker.
 */
/**
 * A finger's tap: only a view that is shown, enabled, has a size on screen and is in the top window can be
 * tapped (a tap at its middle); anything else fails the test. Every test taps through this, never performClick().
 */
fun tap(v: View): Boolean {
    val name = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
    check(v.isShown) { "a finger can't tap $name $v: not shown" }
    check(v.isEnabled) { "a finger can't tap $name $v: disabled" }
    check(v.width > 0 && v.height > 0) { "a finger can't tap $name $v: ${v.width}x${v.height} px" }
    // A touch goes to the top window that takes touches (a dialog, a spinner's): a view under it can't be tapped.
    val global = Class.forName("android.view.WindowManagerGlobal")
    @Suppress("UNCHECKED_CAST") val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    val noTouch = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    val top = windows.lastOrNull { it.isShown && ((it.layoutParams as? android.view.WindowManager.LayoutParams)?.flags ?: 0) and noTouch == 0 }
    check(top == null || top === v.rootView) { "a finger can't tap $name $v: the window $top covers it" }
    // The touch at the middle goes to the deepest view there that takes taps (a row's own check box, say).
    var target = v; var node = v; var x = v.width / 2f; var y = v.height / 2f
    while (node is android.view.ViewGroup) {
        val px = x + node.scrollX; val py = y + node.scrollY
        node = (node.childCount - 1 downTo 0).map(node::getChildAt)
            .firstOrNull { it.isShown && px >= it.left && px < it.right && py >= it.top && py < it.bottom } ?: break
        x = px - node.left; y = py - node.top
        if (node.isClickable) target = node
    }
    if (!target.isEnabled) return false
    // As View.onTouchEvent: a tap on a field that takes focus in touch mode and hasn't it only focuses it.
    if (target.isFocusable && target.isFocusableInTouchMode && !target.isFocused && target.requestFocus()) return false
    return target.performClick()
}

/** No row of [list], a vertical list as high as its screen, is as high as the list: each wraps its content. */
fun assertRowsWrap(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map(list::getChildAt).forEach {
    check(it.height < list.height / 2) { "a row of the ${list.height} px list is ${it.height} px high: $it" }
}

/** Where [v]'s content starts across its window, its padding inside: past 0 on a screen that keeps off the left edge. */
fun startX(v: View) = IntArray(2).also(v::getLocationInWindow)[0] + v.paddingLeft

/** A finger's drag over [v] at its middle through the heights [ys] (down, a move each 16 ms), lifted [liftAfter] ms after the down. */
private fun drag(v: View, ys: List<Float>, liftAfter: Long) {
    check(v.isShown && v.width > 0 && v.height > 0) { "a finger can't drag $v" }
    val t = android.os.SystemClock.uptimeMillis()
    for ((i, y) in ys.withIndex()) {
        val action = if (i == 0) android.view.MotionEvent.ACTION_DOWN else android.view.MotionEvent.ACTION_MOVE
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16L, action, v.width / 2f, y, 0))
    }
    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + liftAfter, android.view.MotionEvent.ACTION_UP, v.width / 2f, ys.last(), 0))
}

/** A finger's swipe up over [v] (down, moves, a slow release), as a scroll down a list by half its height. */
fun swipeUp(v: View) = drag(v, (0..10).map { v.height * (0.75f - it * 0.05f) }, 500L)

/**
 * A finger's pull down over [v] from near its top (down, moves, up), as a pull to refresh. The window
 * draws its frames meanwhile, as a phone's does: the pull's spinner starts the refresh at the end of
 * its drawn animation.
 */
fun pull(v: View) {
    org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
    try {
        drag(v, listOf(20f, 300f, 600f, 900f, 1200f), 100L)
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888))
        val attach = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(v)
        val time = attach.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        repeat(40) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            time.setLong(attach, android.os.SystemClock.uptimeMillis())
            v.draw(canvas)
        }
    } finally { org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false) }
}

/** Whether the field hides what is typed (a password transformation). */
fun TextInputLayout.masked() = editText!!.transformationMethod is android.text.method.PasswordTransformationMethod

object SignedIn {
    const val TEL = "09011112222"
    const val PASSWORD = "abcd1234"
    const val EMAIL = "member1@example.com"
    const val BIRTHDAY = "19920315"
    const val CARD = "2000000000000059"
    const val PIN = "2468"

    class Session(val activity: MainActivity, val nav: NavController, val server: StubServer,
                  val controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null) {
        private val mainHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        private val authHost
            get() = mainHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        /** The auth flow's own NavController (AuthFragment's nested host, graph auth_nav). */
        val authNav: NavController get() = authHost.navController

        /**
         * Idles until the app shows [destination] (of the auth flow's own graph if [auth]): its own fragment, the
         * primary one of its host, with its view laid out (the fragment comes a step after the destination).
         */
        fun idleUntilShown(destination: Int, auth: Boolean = false) = idleUntil("the app shows " + activity.resources.getResourceEntryName(destination)) {
            val host = if (auth) authHost else mainHost
            val shown = host.childFragmentManager.primaryNavigationFragment
            host.navController.currentDestination?.id == destination && shown?.view?.isLaidOut == true &&
                shown?.javaClass?.name == (host.navController.currentDestination as? FragmentNavigator.Destination)?.className
        }

        fun <T : View> view(id: Int): T = checkNotNull(activity.findViewById<T>(id)) { "no view " + activity.resources.getResourceEntryName(id) }
        fun click(id: Int) = tap(view<View>(id)).also { idle() }
        /** The views [ids] stand one below the other, in this order (as one reads them). */
        fun readInOrder(vararg ids: Int) = assertEquals(ids.toList(), ids.reversed().sortedBy { view<View>(it).top })
        fun type(id: Int, text: String) {
            val edit = view<View>(id).let { if (it is TextInputLayout) it.editText!! else it as EditText }
            if (!edit.isFocused) tap(edit)
            edit.setText(text)
            idle()
        }
        /** Taps the ← of the shown title bar. */
        fun up() {
            val bar = com.torronor.majica.auth.AuthScreens.allViews(activity.window.decorView)
                .filterIsInstance<androidx.appcompat.widget.Toolbar>().single { it.isShown && it.navigationIcon != null }
            tap((0 until bar.childCount).map(bar::getChildAt).single { it is android.widget.ImageButton && it.drawable === bar.navigationIcon })
            idle()
        }
        /** The last code the server sent, e.g. code("tel=" + TEL) or code("email=" + EMAIL). */
        fun code(query: String): String = URL(server.baseUrl() + "/_stub/code?" + query).readText().replace(Regex("[^0-9]"), "")
        fun readout(path: String): String = URL(server.baseUrl() + "/_stub/" + path).readText()

        /** Taps 変更する of the coupon tab shown and picks [name] among the stores near the phone (location allowed, at Shibuya). */
        fun pickNearStore(name: String) {
            val app = RuntimeEnvironment.getApplication()
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            org.robolectric.Shadows.shadowOf(app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager).simulateLocation(
                android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.6580; longitude = 139.7016; time = System.currentTimeMillis() })
            click(R.id.tv_change_store)
            val stores = view<androidx.recyclerview.widget.RecyclerView>(R.id.rv_store).apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 3000)
            }
            tap((0 until stores.childCount).map(stores::getChildAt).last { com.torronor.majica.mypage.MyPageTab.texts(it).firstOrNull() == name })
            idle()
        }

        /** Every fragment in the activity, child fragments included. */
        fun fragments(): List<Fragment> {
            fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
            return activity.supportFragmentManager.fragments.flatMap { all(it) }
        }

        /** Enters [mmddyyyy] (e.g. "03/15/1992") in the MaterialDatePicker now shown, in its text mode, and confirms. */
        fun pickDate(mmddyyyy: String) {
            val picker = fragments().filterIsInstance<MaterialDatePicker<*>>().single()
            val dialog = picker.requireDialog()
            tap(dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!)
            idle()
            dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!.setText(mmddyyyy)
            tap(dialog.findViewById<View>(com.google.android.material.R.id.confirm_button)!!)
            idle()
        }
    }

    fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * Idles in short rounds until [done] holds (an answer from the server, a screen shown), up to 60 s of real
     * time however busy the machine is; then fails saying [what] did not happen.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not within 60 s: $what" }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Idles until [activity] shows the sign-in entry (after the splash): the auth flow's tutorial laid out. */
    fun idleUntilSignInEntry(activity: android.app.Activity) =
        idleUntil("the auth entry's tutorial") { activity.findViewById<View>(R.id.btnNextLogin)?.isLaidOut == true }

    /**
     * What a new process does before the launcher: androidx.startup's provider runs the initializers, but it records
     * what ran in a static that outlives one test's application, so the caution statement is fetched from this test's
     * server here; the click throttle's static last time starts over, as the clock does, a minute before it: a phone's
     * clock is long past 0 when an app starts, so its first tap (AuthScreens' may come at once) is not taken for a repeat.
     */
    fun startProcess(app: android.app.Application) {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.torronor.majica.androidx-startup")
        com.torronor.majica.initializer.CautionStatementInitializer().create(app)
        AppUtils.lastKnownResolvedTime = -60_000L
    }

    fun launch(): Session {
        AndroidKeyStoreStandIn.install()
        val server = StubServer.start(0)
        System.setProperty("majica.base_url", server.baseUrl())
        System.setProperty("majica.instagram_url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // Android makes the manifest's providers at start, Robolectric only when asked: the store
        // icons (coupon tab, held coupons) load through Picasso's; androidx.startup's runs the
        // initializers (the caution statements that the terms screens show).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.torronor.majica.com.squareup.picasso")
        startProcess(app)
        val intent = Intent(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val s = Session(activity, Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main), server, controller)
        idle()
        idleUntilSignInEntry(activity)
        assertEquals(R.id.authFragment, s.nav.currentDestination?.id)
        return s
    }

    fun signIn(): Session {
        val s = launch()
        s.click(R.id.btnNextLogin)
        assertEquals(R.id.signInFragment, s.authNav.currentDestination?.id)
        s.type(R.id.textInputLayoutPhone, TEL)
        s.type(R.id.textInputLayoutPassword, PASSWORD)
        s.click(R.id.btnSignIn)
        idleUntil("the SMS code screen after sign-in") { s.authNav.currentDestination?.id == R.id.smsFragment && s.activity.findViewById<View>(R.id.otp_view)?.isLaidOut == true }
        assertEquals(R.id.smsFragment, s.authNav.currentDestination?.id)
        s.type(R.id.otp_view, s.code("tel=$TEL"))
        idleUntil("home after the SMS code") { s.nav.currentDestination?.id == R.id.homeFragment }
        idle()
        assertEquals(R.id.homeFragment, s.nav.currentDestination?.id)
        return s
    }
}
