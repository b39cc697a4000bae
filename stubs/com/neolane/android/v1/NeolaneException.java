// Stand-in for com.neolane.android.v1.NeolaneException from the Adobe Campaign (Neolane) SDK, which
// is not available here. A failure reported by the Neolane server calls.
package com.neolane.android.v1;

public class NeolaneException extends Exception {
    public NeolaneException(String message) {
        super(message);
    }
}
