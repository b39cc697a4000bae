package deeplink

import android.net.Uri

/**
 * A link the main activity opens: from the launching intent, a notification, a popup or a web
 * page. The utm parameters are read for campaign tracking; an opaque URI (mailto:, tel:) has none.
 */
data class DeepLink(val uri: Uri) {
    val utmCampaign: String?
        get() = if (uri.isHierarchical) uri.getQueryParameter("utm_campaign") else null

    val utmSource: String?
        get() = if (uri.isHierarchical) uri.getQueryParameter("utm_source") else null
}
