package com.torronor.majica

import app.di2.ApplicationBase

/**
 * The program's Application (named in the manifest). ApplicationBase builds the singleton
 * component, app.di2.ApplicationComponent, on first use and injects the application before
 * Application.onCreate; activities, fragments, view models and services marked
 * @AndroidEntryPoint get their components from it through Hilt's component managers.
 */
class App : ApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** Set once a YouTube player fails to inflate; the older screens then show images only. */
    private var youTubeBlocked = false

    fun isYouTubeBlocked(): Boolean = youTubeBlocked

    fun setYouTubeBlocked(blocked: Boolean) {
        youTubeBlocked = blocked
    }

    /**
     * The older (dagger-android) screens' reads of the application, written from their callers:
     * their account store, login state, popinfo start and push setting.
     */
    fun getAccount(): me.prilarel.data.repo.LocalRepo = me.prilarel.data.repo.DbRepo(this)

    fun isLogin(): Boolean = getAccount().getIsLogin()

    private var popinfoStarted = false

    fun setPopinfoStarted(started: Boolean) {
        popinfoStarted = started
    }

    private val oldUiPrefs get() = getSharedPreferences("older_screens", MODE_PRIVATE)

    fun isPushEnabled(): Boolean = oldUiPrefs.getBoolean("push_enabled", false)

    fun setPushEnabled(enabled: Boolean) {
        oldUiPrefs.edit().putBoolean("push_enabled", enabled).apply()
    }

    companion object {
        /** The running application; set in onCreate. */
        @JvmStatic
        lateinit var instance: App
            private set
    }

    /**
     * The older screens' user interactor (AlnovanWebView reads its API headers); null until the
     * older generation's domain component sets it.
     */
    var userInteractor: me.prilarel.domain.interactor.UserInteractor? = null
}
