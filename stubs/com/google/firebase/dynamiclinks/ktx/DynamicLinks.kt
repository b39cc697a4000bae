// Stand-in for the firebase-dynamic-links-ktx entry point (com.google.firebase.dynamiclinks.ktx),
// which is not available here: Firebase.dynamicLinks is the FirebaseDynamicLinks stand-in.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
