/*
 * Declares how to start and stop a payment-completion listener keyed by an access token.
 */
package me.prilarel.firebase

interface Firestore {

    fun startPaymentCompleteListener(accessToken: String)
    fun stopPaymentCompleteListener()
}
