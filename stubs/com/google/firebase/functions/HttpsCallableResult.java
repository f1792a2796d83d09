// Stand-in for HttpsCallableResult of the firebase-functions library, written for this project.
// Present so callers' success listeners compile; no call ever succeeds, so none is created.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
