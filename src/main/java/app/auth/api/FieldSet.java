/*
 * Holds values for message fields keyed by their descriptors, checking each value's Java type
 * against the field's lite type before storing it. Repeated fields must be given a List; it is
 * copied, so later changes to the caller's list do not reach the set, and each element is checked.
 * Equality and hash code come from the backing map alone, and clone builds a new set by passing
 * every entry back through setField.
 */
package app.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzacp;
import com.google.android.gms.internal.firebase_auth_api.zzacq;
import com.google.android.gms.internal.firebase_auth_api.zzyu;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<T extends FieldDescriptor<T>> {
    public static final int defaultTag = 0;
    public final FieldMap map;
    /**
     * Set once makeImmutable has been called on the map; only the boolean constructor sets it.
     */
    public boolean immutable;

    /**
     * A non-List value for a repeated field throws before anything is stored, and because the put
     * comes last, a failing element check also leaves the map unchanged.
     */
    public final void setField(T descriptor, Object value) {
        if (descriptor.isRepeated()) {
            if (value instanceof List) {
                List list = new ArrayList();
                list.addAll((List) value);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object element = list.get(i);
                    checkFieldType(descriptor, element);
                }
                value = list;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            checkFieldType(descriptor, value);
        }
        this.map.put(descriptor, value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldSet)) {
            return false;
        }
        return this.map.equals(((FieldSet) other).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    /**
     * Chooses the accepted Java types by the ordinal of the lite type's v; for example, ordinal 3
     * accepts only Double, so an Integer throws with the field number, the v value and
     * java.lang.Integer in the message.
     */
    public static final void checkFieldType(FieldDescriptor fieldDescriptor, Object value) {
        zzacp liteType = fieldDescriptor.getLiteType();
        Charset charset = TaskUtils.charset;
        // A null value fails here with NullPointerException before any type test, so null cannot
        // be stored for any field or list element.
        Objects.requireNonNull(value);
        zzacp doubleType = zzacp.DOUBLE;
        zzacq intType = zzacq.INT;
        boolean matches = false;
        switch (liteType.v.ordinal()) {
            case 0:
                matches = value instanceof Integer;
                break;
            case 1:
                matches = value instanceof Long;
                break;
            case 2:
                matches = value instanceof Float;
                break;
            case 3:
                matches = value instanceof Double;
                break;
            case 4:
                matches = value instanceof Boolean;
                break;
            case 5:
                matches = value instanceof String;
                break;
            case 6:
                // Ordinals 6 to 8 return directly on a match instead of setting matches: 6 takes
                // zzyu or a raw byte array, 7 takes Integer or NumberedEnum, and 8 takes
                // HoldCouponBinding.
                if ((value instanceof zzyu) || (value instanceof byte[])) {
                    return;
                }
                break;
            case 7:
                if ((value instanceof Integer) || (value instanceof NumberedEnum)) {
                    return;
                }
                break;
            case 8:
                if (value instanceof HoldCouponBinding) {
                    return;
                }
                break;
            // Ordinals above 8 leave matches false, so every value is rejected for them.
            default:
                break;
        }
        if (matches) {
            return;
        }
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", new Object[]{Integer.valueOf(fieldDescriptor.getNumber()), fieldDescriptor.getLiteType().v, value.getClass().getName()}));
    }

    /**
     * Goes through setField rather than copying the map, so each value is checked again and every
     * repeated-field List is copied again, while other values are shared; the new set is mutable
     * even when this one is immutable.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < this.map.entryCount(); i++) {
            Map.Entry entry = this.map.entryAt(i);
            fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        ArrayBackedMap source = this.map;
        // Entries beyond the indexed ones live in overflow, so both parts must be walked to carry
        // over every field.
        for (Map.Entry entry : source.overflow.isEmpty() ? EmptyEntrySet.INSTANCE : source.overflow.entrySet()) {
            fieldSet.setField((FieldDescriptor) entry.getKey(), entry.getValue());
        }
        return fieldSet;
    }

    public FieldSet() {
        this.map = new FieldMap(16);
    }

    static {
        new FieldSet(true);
    }

    /**
     * Builds a set that is frozen at once; the immutable flag stops makeImmutable from running a
     * second time, so the repeated block does nothing.
     */
    public FieldSet(boolean empty) {
        this.map = new FieldMap(0);
        if (!this.immutable) {
            this.map.makeImmutable();
            this.immutable = true;
        }
        if (!this.immutable) {
            this.map.makeImmutable();
            this.immutable = true;
        }
    }
}
