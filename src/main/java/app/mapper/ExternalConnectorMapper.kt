package app.mapper;

import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse;
import com.torronor.majica.domain.model.external.ExternalConnector;

/**
 * Example: pathOrLink "a?b=1" with title "Sale" gives "a?b=1&title=Sale". The title is added
 * without encoding, and always after "&".
 */
fun ExternalConnectorResponse.toExternalConnector(title: String?): ExternalConnector {
    return ExternalConnector(
        service = service,
        // The title, when given, is appended as a query parameter
        pathOrLink = title?.let { pathOrLink + "&title=$title" }
            ?: pathOrLink
    )
}
