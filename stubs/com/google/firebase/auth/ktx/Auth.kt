// Stand-in for the Firebase.auth extension of the firebase-auth-ktx library, written for this
// project. Always the one in-memory account list of this process.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
