/*
 * Turns a platform dialog click into a two-argument callback with the dialog and the clicked
 * index. The kind picks one of four branches: default, 2, 1 and the fall-through case 0. All four
 * invoke the same callback with the same arguments, so the kind value does not change the outcome.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class MultiDialogClickAdapter
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function2 callback;

    public MultiDialogClickAdapter(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Case 0 breaks out of the switch and reaches the call after it. The other branches return
        // after their own identical call.
        switch (this.kind) {
            default: {
                Function2 callback = this.callback;
                callback.invoke(dialogInterface, which);
                return;
            }
            case 2: {
                Function2 callback = this.callback;
                callback.invoke(dialogInterface, which);
                return;
            }
            case 1: {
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
