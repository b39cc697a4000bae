/*
 * Concrete main activity that gives BaseMainActivity its navigation host container, taken from the
 * layout bound by the view-binding delegate.
 */
package com.torronor.majica.main

import androidx.fragment.app.FragmentContainerView
import app.ui.binding4.ActivityMainBinding
import com.torronor.majica.viewbindingdelegate.ViewBindingDelegate

class MainActivity : BaseMainActivity() {

    private val binding by ViewBindingDelegate<ActivityMainBinding>()
    override fun getNavHostContainer(): FragmentContainerView = binding.container
}
