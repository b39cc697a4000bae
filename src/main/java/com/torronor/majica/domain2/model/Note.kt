/*
 * A note with a description and a title, both required and non-null.
 */
package com.torronor.majica.domain2.model

data class Note(
	val description: String,
	val title: String
)
