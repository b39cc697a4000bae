package com.torronor.majica.extension

import android.app.Activity
import me.prilarel.core.view.CoreActivity

/** The activity as the older screens' CoreActivity (its view model is the core view's), or null. */
fun Activity.findCoreView(): CoreActivity<*>? = this as? CoreActivity<*>
