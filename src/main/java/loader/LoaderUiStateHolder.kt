package loader

/** The shared YouTube key provider, loaded at start-up for the player screens. */
typealias LoaderUiStateHolder = media.YoutubeHandler
