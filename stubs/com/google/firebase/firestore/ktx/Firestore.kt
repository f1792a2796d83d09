// Stand-in for the Firebase.firestore extension of the firebase-firestore-ktx library, written
// for this project. Always the one in-memory store of this process.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
