package com.torronor.majica.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.torronor.majica.ui.base.activity.BaseActivity
import com.torronor.majica.ui.main.MainActivity

/**
 * The older screens' ways to reach their host activity, written from their callers: the
 * BaseActivity under a context (through its ContextWrappers), or null; the older MainActivity, or null.
 */
fun findBaseActivity(context: Context?): BaseActivity<*>? {
    var c = context
    while (c is ContextWrapper) {
        if (c is BaseActivity<*>) return c
        c = c.baseContext
    }
    return null
}

@JvmName("findBaseActivityOf")
fun Context.findBaseActivity(): BaseActivity<*>? = findBaseActivity(this)

fun Context.getBaseActivity(): BaseActivity<*>? = findBaseActivity(this)

fun baseActivityOrNull(activity: Activity): BaseActivity<*>? = activity as? BaseActivity<*>

fun mainActivityOrNull(activity: Activity): MainActivity? = activity as? MainActivity

fun Context.findMainActivity(): MainActivity? = findBaseActivity(this) as? MainActivity

/** The application of a context, when it is this app's. */
fun Context.getApp(): com.torronor.majica.App? = applicationContext as? com.torronor.majica.App

fun Context.getMainActivity(): MainActivity? = findMainActivity()
