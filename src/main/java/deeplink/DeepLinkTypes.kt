package deeplink

/** The retained source of move-page deep links (majicaapp://movepage?name=...). */
typealias BindingHelper = app.message2.DeepLinkSource

/**
 * The retained dispatcher that offers each move-page message to the handlers registered by the
 * screens; the splash and auth screens register theirs while they show.
 */
typealias SplashScreenHelper = app.message2.HandlerRegistry

/** The activity's URI handler, under the name the dialogs use; see UriResolver. */
typealias UriHandler = deeplink.UriResolver
