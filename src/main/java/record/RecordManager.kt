package record

/** The activity's URI handler (UriHandlerImp), which opens links in the app, a web view or outside. */
typealias RecordManager = deeplink.UriResolver
