/*
 * Unlike SnsNote, title is required and non-null here, while contents may be null.
 */
package com.torronor.majica.domain2.model.mypage

data class SnsNotes(val title: String, val contents: String?)
