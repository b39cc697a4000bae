/*
 * Gives the login, register and visitor flows the codes 1 to 3.
 */
package com.torronor.majica

enum class KeyTermOfUse(val typeCode: Int) {
    FLOW_LOGIN(1),
    FLOW_REGISTER(2),
    FLOW_VISITOR(3)
}
