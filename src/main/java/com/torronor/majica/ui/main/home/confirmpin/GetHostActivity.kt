package com.torronor.majica.ui.main.home.confirmpin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity hosting this fragment; throws IllegalStateException when detached. */
internal fun Fragment.getHostActivity(): FragmentActivity = requireActivity()
