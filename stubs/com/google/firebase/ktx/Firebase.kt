// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), which is not available here.
// The receiver object that the -ktx entry points (Firebase.firestore, Firebase.dynamicLinks) hang on.
package com.google.firebase.ktx

object Firebase
