/*
 * Navigation direction that carries MessageDetailArgs under the key "args" for the
 * action_messageFragment_to_detailMessage action. Two instances are equal when their args are
 * equal, and hashCode follows args alone, so the fixed action id never affects either.
 */
package app.message;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.message.navigator.args.MessageDetailArgs;

import java.io.Serializable;
import java.util.Objects;

public final class MessageDetailAction implements androidx.navigation.NavDirections {
    public final MessageDetailArgs args;
    public final int actionId = R.id.action_messageFragment_to_detailMessage;

    public MessageDetailAction(MessageDetailArgs messageDetailArgs) {
        this.args = messageDetailArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDetailAction)) {
            return false;
        }
        return Objects.equals(this.args, ((MessageDetailAction) obj).args);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public int hashCode() {
        return this.args.hashCode();
    }

    public String toString() {
        return "ActionMessageFragmentToDetailMessage(args=" + this.args + ')';
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check looks only at the declared args class, not at the instance, so every call
        // takes the same branch; Parcelable wins when a type implements both.
        if (Parcelable.class.isAssignableFrom(MessageDetailArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(MessageDetailArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            // Reached only when MessageDetailArgs implements neither interface, and in that case
            // getArguments fails on every call.
            throw new UnsupportedOperationException(MessageDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }
}
