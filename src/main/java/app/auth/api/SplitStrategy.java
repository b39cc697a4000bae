/*
 * Produces an iterator of strings from an e instance and a character sequence.
 */
package app.auth.api;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator<String> split(com.google.android.gms.internal.firebase_auth_api.e splitter, CharSequence charSequence);
}
