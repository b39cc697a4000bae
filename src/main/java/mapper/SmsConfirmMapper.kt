package mapper

import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestShortBody
import com.torronor.majica.domain2.model.request.SMSConfirmRequest

/** members/smsupdate takes only the auth token of the confirmation request. */
fun SMSConfirmRequest.toRequestShortBody(): SMSConfirmRequestShortBody = SMSConfirmRequestShortBody(authToken = authToken)
