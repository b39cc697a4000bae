package com.torronor.majica.extension

import android.view.View

/** The older screens' form of [View.invisible]: the view keeps its space but is not drawn. */
fun invisible(view: View) = view.invisible()
