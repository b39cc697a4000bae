/*
 * Describes the navigation step from the NordeVex confirm screen to the complete screen. It
 * carries a note title and a description as string arguments, and two actions with the same texts
 * compare equal.
 */
package app.nordevex;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.R;

public final class NordeVexConfirmToCompleteAction implements NavDirections {
    public final String noteTitle;
    public final String noteDescription;
    public final int actionId;

    public NordeVexConfirmToCompleteAction(String noteTitle, String noteDescription) {
        this.noteTitle = noteTitle;
        this.noteDescription = noteDescription;
        // The same for every instance, so it is left out of equals and hashCode.
        actionId = R.id.action_nordeVexConfirmFragment_to_nordeVexCompleteFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The keys "noteTitle" and "noteDescription" must match the argument names the destination
        // reads.
        result.putString("noteTitle", noteTitle);
        result.putString("noteDescription", noteDescription);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NordeVexConfirmToCompleteAction that = (NordeVexConfirmToCompleteAction) object;
        return Intrinsics.areEqual(noteTitle, that.noteTitle)
                && Intrinsics.areEqual(noteDescription, that.noteDescription);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs both strings to be non-null. For title "a" (97) and
        // description "b" (98) the hash is 97 * 31 + 98 = 3105.
        int result = noteTitle.hashCode() * 31;
        return noteDescription.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ActionNordeVexConfirmFragmentToNordeVexCompleteFragment(noteTitle=" + noteTitle + ", noteDescription=" + noteDescription + ")";
    }
}
