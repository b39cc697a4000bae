package com.torronor.majica.extension

import android.app.Activity
import com.torronor.majica.AppActivityNavigator
import com.torronor.majica.ui.base.activity.BaseActivity

/**
 * The navigator of the older screens' host activity, or null when the activity is not one of
 * them. Written from its caller (MessageDetailFragment).
 */
fun Activity.findActivityNavigator(): AppActivityNavigator? = (this as? BaseActivity<*>)?.activityNavigator
