/*
 * Typed navigation arguments for the message detail screen, holding one MessageDetailArgs value.
 * fromBundle rejects a missing key, a type that cannot be stored in a Bundle, and a null value,
 * then wraps what it finds under "args". equals, hashCode and toString depend only on that value.
 */
package app.message.detail;

import app.util.MiscHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.message.navigator.args.MessageDetailArgs;

import java.io.Serializable;

public final class MessageDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final MessageDetailArgs args;

    public static final MessageDetailFragmentArgs fromBundle(Bundle bundle) {
        // If the key is absent, this throws IllegalArgumentException immediately, since no default
        // value is defined.
        if (!MiscHelpers.hasArgument(bundle, "bundle", MessageDetailFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else {
            // This is a fixed property of MessageDetailArgs, so the result is the same on every
            // call regardless of the bundle.
            if (!Parcelable.class.isAssignableFrom(MessageDetailArgs.class) && !Serializable.class.isAssignableFrom(MessageDetailArgs.class)) {
                throw new UnsupportedOperationException(MessageDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The unchecked cast throws ClassCastException if another type sits under "args".
                MessageDetailArgs args = (MessageDetailArgs) bundle.get("args");
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }

                return new MessageDetailFragmentArgs(args);
            }
        }
    }

    public MessageDetailFragmentArgs(MessageDetailArgs args) {
        this.args = args;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageDetailFragmentArgs)) {
            return false;
        } else {
            MessageDetailFragmentArgs otherArgs = (MessageDetailFragmentArgs) other;
            // This is a null-safe comparison, although fromBundle never stores null.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args);
        }
    }

    @Override
    public final String toString() {
        return "MessageDetailFragmentArgs(args=" + this.args + ")";
    }
}
