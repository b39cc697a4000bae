package mapper2

import com.torronor.majica.dataremote2.response.mypage.AuthPinResponse
import com.torronor.majica.domain2.model.mypage.AuthPin

/** A missing authentication flag counts as not authenticated. */
fun AuthPinResponse.toAuthPin(): AuthPin = AuthPin(authentication = authentication ?: false)
