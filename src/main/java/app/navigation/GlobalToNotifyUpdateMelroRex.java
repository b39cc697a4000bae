/*
 * Asks the NavController to show the destination behind R.id.globalToNotifyUpdateMelroRex, passing
 * UpdateMelroRexPopupArgs under "args". The action id is not stored; getActionId returns the
 * constant. equals and hashCode accept a null args, but getArguments still requires the args type
 * to be Parcelable or Serializable.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs;

import java.io.Serializable;

/**
 * Navigation request for R.id.globalToNotifyUpdateMelroRex carrying UpdateMelroRexPopupArgs
 * under the key "args". The id is fixed, so two instances are equal exactly when their args are.
 */
public final class GlobalToNotifyUpdateMelroRex
implements androidx.navigation.NavDirections {
    /**
     * May be null without breaking equals, hashCode or toString.
     */
    public final UpdateMelroRexPopupArgs args;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GlobalToNotifyUpdateMelroRex)) {
            return false;
        }
        GlobalToNotifyUpdateMelroRex other = (GlobalToNotifyUpdateMelroRex)object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        // Read straight from the resource constant, so there is no id field to keep consistent
        // with equals.
        return R.id.globalToNotifyUpdateMelroRex;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle method is chosen from the class, so a null args is stored the same way as a
        // real one.
        Serializable serializable = UpdateMelroRexPopupArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // This throws for an unsupported args type, even though hashCode allows a null args.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(UpdateMelroRexPopupArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        UpdateMelroRexPopupArgs updateMelroRexPopupArgs = this.args;
        // Maps null to 0, so a null-args instance is a valid hash key.
        int result = updateMelroRexPopupArgs == null ? 0 : updateMelroRexPopupArgs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GlobalToNotifyUpdateMelroRex(args=" + this.args + ')';
    }

    /**
     * Stores only the args; the action id needs no setup.
     */
    public GlobalToNotifyUpdateMelroRex(UpdateMelroRexPopupArgs updateMelroRexPopupArgs) {
        this.args = updateMelroRexPopupArgs;
    }
}
