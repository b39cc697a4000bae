package maps

/** The map of the store search screen: the program's AppMap. */
typealias StoreMap = com.torronor.majica.core.util.AppMap
