/*
 * Returns the wrapped fragment unchanged on each call, typed as Any.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.fragment.app.Fragment

internal class SpecialFragmentProducer(val fragment: Fragment) : () -> Any {
	override fun invoke(): Any {
		return fragment
	}
}
