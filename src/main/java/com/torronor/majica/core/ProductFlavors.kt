/*
 * Enumerates flavors; prodFlavor matches names ignoring case, so it resolves to PROD.
 */
package com.torronor.majica.core

enum class ProductFlavors {
	DEV,
	DEV2,
	STAGING,
	MAINTENANCE,
	PROD,
	;

	companion object {

		val allFlavors = values().toList()

		val prodFlavor = allFlavors.first { it.name.equals("prod", ignoreCase = true) }
	}
}
