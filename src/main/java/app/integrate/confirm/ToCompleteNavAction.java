/*
 * Navigation step from the confirm screen to the complete screen: holds a completion message and a
 * screen title, returns the fixed action ID, and packs both strings into the argument Bundle.
 * Equality and hashing use both strings.
 */
package app.integrate.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronor.majica.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class ToCompleteNavAction implements NavDirections {
    public final int actionId;

    public final String completeMessage;

    public final String screenTitle;

    public ToCompleteNavAction(String completeMessage, String screenTitle) {
        this.completeMessage = completeMessage;
        this.screenTitle = screenTitle;
        // The action ID is the same for every instance; only the two strings vary.
        this.actionId = R.id.action_majicaCalveRenConfirmFragment_to_majicaCalveRenCompleteFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call under the keys completeMessage and screenTitle,
        // which the destination must read.
        Bundle result = new Bundle();
        result.putString("completeMessage", this.completeMessage);
        result.putString("screenTitle", this.screenTitle);
        return result;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToCompleteNavAction)) {
            return false;
        }
        ToCompleteNavAction toCompleteNavAction = (ToCompleteNavAction) object;
        if (!Intrinsics.areEqual(this.completeMessage, toCompleteNavAction.completeMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.screenTitle, toCompleteNavAction.screenTitle);
    }

    @Override
    public int hashCode() {
        // Needs both strings non-null; computes 31 times the message hash plus the title hash, so
        // hashes 1 and 2 give 33.
        int result = this.completeMessage.hashCode();
        int hash = result * 31;
        result = this.screenTitle.hashCode();
        hash += result;
        return hash;
    }

    @NotNull
    @Override
    public String toString() {
        return "ActionMajicaCalveRenConfirmFragmentToMajicaCalveRenCompleteFragment(completeMessage=" + this.completeMessage + ", screenTitle=" + this.screenTitle + ")";
    }
}
