// Stand-in for the Firebase entry object of the firebase-common-ktx library, written for this
// project. It carries no state: the extension properties Firebase.firestore and Firebase.auth
// (in the firestore.ktx and auth.ktx stand-ins) hang off it.
package com.google.firebase.ktx

object Firebase
