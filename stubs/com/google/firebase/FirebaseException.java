// Stand-in for com.google.firebase.FirebaseException from the Firebase SDK, which is not available
// here. Only what the app's code uses: the base type of the Firebase exceptions it catches.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
