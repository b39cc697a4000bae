/*
 * Describes one navigation step as a NavDirections value: a fixed action id from resources plus
 * UpdateMyStoreArgs, packed into a new Bundle under the key "args" on each getArguments call.
 * Equality and hash depend on args alone.
 */
package norrotro;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.UpdateMyStoreArgs;

import java.io.Serializable;

/**
 * Navigation action from the follow-stores screen to the my-store screen, carrying {@link UpdateMyStoreArgs}.
 */
public final class UpdateMelroRexToUpdateMyStoreAction implements NavDirections {
    public final int actionId;
    public final UpdateMyStoreArgs args;

    public UpdateMelroRexToUpdateMyStoreAction(   UpdateMyStoreArgs args) {
        this.args = args;
        // Every instance gets the same id, which is why equals and hashCode can ignore it.
        this.actionId = R.id.action_updateMelroRexFragment_to_updateMyStoreFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so changing one result does not affect later
        // calls.
        Bundle result = new Bundle();
        // Parcelable is chosen first and Serializable second; a type implementing neither throws
        // UnsupportedOperationException, and the destination must read back the same "args" key.
        if (Parcelable.class.isAssignableFrom(UpdateMyStoreArgs.class)) {
            result.putParcelable("args", (Parcelable)this.args);
        } else if (Serializable.class.isAssignableFrom(UpdateMyStoreArgs.class)) {
            result.putSerializable("args", (Serializable)(Object)this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UpdateMyStoreArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }

        return result;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateMelroRexToUpdateMyStoreAction)) return false;
        UpdateMelroRexToUpdateMyStoreAction that = (UpdateMelroRexToUpdateMyStoreAction) o;

        // areEqual is null-safe, so two actions with null args still compare equal here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, that.args)) {
            return false;
        } else return true;
    }

    @Override
    public int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionUpdateMelroRexFragmentToUpdateMyStoreFragment(args=" + this.args + ")";
    }
}
