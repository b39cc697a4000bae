package com.torronor.majica.core.util

/** The app's analytics tracker; see analytics.FirebaseAnalyticsTracker. */
typealias FirebaseAnalyticsTracker = analytics.FirebaseAnalyticsTracker
