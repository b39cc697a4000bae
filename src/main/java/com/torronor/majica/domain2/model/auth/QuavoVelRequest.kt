/*
 * Single-field value carrying a birthday as a plain string, with no date parsing.
 */
package com.torronor.majica.domain2.model.auth

data class QuavoVelRequest(val birthday : String)
