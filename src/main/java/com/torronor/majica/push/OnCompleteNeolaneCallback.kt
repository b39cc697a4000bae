/*
 * Callback contract that receives a token string through onComplete.
 */
package com.torronor.majica.push

interface OnCompleteNeolaneCallback {
    fun onComplete(token: String)
}
