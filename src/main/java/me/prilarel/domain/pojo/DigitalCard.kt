/*
 * Holds a nullable access token, card number and PIN as strings. As a plain class, it has no
 * generated equals or copy.
 */
package me.prilarel.domain.pojo

class DigitalCard(
        val accessToken:String?=null,
        val cardNo:String?=null,
        val pinNo:String?=null)
