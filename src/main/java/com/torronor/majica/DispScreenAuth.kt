/*
 * Pairs each phone or mail register/update mode with an int code.
 */
package com.torronor.majica

enum class DispScreenAuth(val typeCode: Int) {
    TYPE_NONE(-1),
    REGISTER_PHONE(0),
    UPDATE_PHONE(1),
    UPDATE_MAIL(2),
    REGISTER_EMAIL(3)
}
