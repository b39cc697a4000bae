package com.torronor.majica.popinfo.sdk.util

import types.TypeCapture

/**
 * Type token for Any, so Gson parses push payloads into generic maps and lists.
 */
class ObjectTypeToken : TypeCapture<Any>()
