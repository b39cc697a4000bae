package mapper

import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.features.homepopup.args.AgreementArgs

/** The agreement the server asks the member to accept, as the policy-change popup takes it. */
fun ContentNotificationNews.Agreement.toAgreementArgs(): AgreementArgs = AgreementArgs(
    type = type,
    title = title,
    checkboxCaption = checkboxCaption,
    code = code,
    contents = contents,
    confirmText = confirmText,
    pathOrLink = pathOrLink,
    postaction = postaction,
    require = require,
    requireError = requireError,
    closeButton = closeButton,
)
