/*
 * Turns a platform dialog button click into a two-argument callback, passing on the dialog and the
 * clicked button index unchanged. The stored kind picks a switch branch, but the default branch
 * and case 0 both make the same call.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function2 callback;

    /**
     * Argument order here differs from the field order: the callback comes first and the kind
     * second.
     */
    public DialogClickAdapter(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            default: {
                Function2 callback = this.callback;
                callback.invoke(dialogInterface, which);
                return;
            }
            case 0: 
        }
        Function2 callback = this.callback;
        callback.invoke(dialogInterface, which);
    }
}
