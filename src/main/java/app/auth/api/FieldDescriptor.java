/*
 * Describes one message field by its number, its lite type and whether it repeats, and orders
 * descriptors of the same kind.
 */
package app.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzacp;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    int getNumber();

    zzacp getLiteType();

    boolean isRepeated();
}
