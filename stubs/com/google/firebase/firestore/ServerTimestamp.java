// Stand-in for the ServerTimestamp annotation of the firebase-firestore library, written for this
// project. On a Date or Timestamp field (or getter) of an object passed to set(...): when the field
// is null at write time, the in-memory store writes the current time as a Timestamp instead.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
