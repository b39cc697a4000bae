package app.firebase

/** The app's analytics tracker; see analytics.FirebaseAnalyticsTracker. */
typealias FirebaseAnalyticsTracker = analytics.FirebaseAnalyticsTracker
