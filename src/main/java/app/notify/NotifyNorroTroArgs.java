/*
 * Navigation argument holder carrying one UpdateMelroRexPopupArgs, which fromBundle reads from a
 * Bundle under the key "args". A stored null is accepted, so args may be null, and both equals and
 * hashCode allow for that.
 */
package app.notify;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs;

import java.io.Serializable;

public final class NotifyNorroTroArgs implements NavArgs {
    public final UpdateMelroRexPopupArgs args;

    public NotifyNorroTroArgs(UpdateMelroRexPopupArgs args) {
        this.args = args;
    }

    @SuppressWarnings("unchecked")
    public static final NotifyNorroTroArgs fromBundle(Bundle bundle) {
        UpdateMelroRexPopupArgs args;
        // A missing key throws IllegalArgumentException. The key must be present, even though its
        // value may be null.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", NotifyNorroTroArgs.class, "args")) {
            // Only Parcelable or Serializable types can be read back from a Bundle, so any other
            // type throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(UpdateMelroRexPopupArgs.class) || Serializable.class.isAssignableFrom(UpdateMelroRexPopupArgs.class)) {
                args = (UpdateMelroRexPopupArgs)bundle.get("args");
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(UpdateMelroRexPopupArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return new NotifyNorroTroArgs(args);
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        } else {
            boolean isNotifyFragmentArgs = true;
            if (!(object instanceof NotifyNorroTroArgs)) {
                isNotifyFragmentArgs = false;
            }
            if (!isNotifyFragmentArgs) {
                return false;
            } else {
                NotifyNorroTroArgs other = (NotifyNorroTroArgs)object;
                return Intrinsics.areEqual(this.args, other.args);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null args hashes to 0, so two holders with null args hash alike, and they also compare
        // equal through Intrinsics.areEqual.
        int result = this.args == null ? 0 : this.args.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "NotifyNorroTroFragmentArgs(args=" + this.args + ")";
    }
}
