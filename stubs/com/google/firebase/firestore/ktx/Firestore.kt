// Stand-in for the firebase-firestore-ktx entry point (com.google.firebase.firestore.ktx), which is
// not available here: Firebase.firestore is the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
