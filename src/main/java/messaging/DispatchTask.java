/*
 * Packs the arguments of one deferred job into shared generic fields and unpacks them in run,
 * where each kind casts first, second, third and target back to the types its constructor stored.
 * Kind 0 handles a broadcast for a MessageReceiver and finishes its PendingResult. Kind 1 passes
 * two names, a flag and a callback to a handler taken from an AppMeasurementDynamiteService. Kind
 * 2 calls a t5_2 service with its y field, the parcel and, depending on the flag, the event.
 */
package messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzp;

import dc.j_2;

import fd.j5_2;
import fd.k2_2;
import fd.t5_2;
import fd.w3_2;

import java.util.Objects;

import xc.r0_2;

// Runs one of three tasks, chosen by kind and the constructor used.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; each constructor fixes it, and the meaning of the fields below
     * depends on it.
     */
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object first;
    public final boolean flag;
    public final Object third;

    public DispatchTask(AppMeasurementDynamiteService appMeasurementDynamiteService, r0_2 callback, String name, String otherName, boolean z) {
        this.kind = 1;
        this.target = appMeasurementDynamiteService;
        this.first = callback;
        this.second = name;
        this.third = otherName;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent;
        switch (this.kind) {
            case 0:
                MessageReceiver receiver = (MessageReceiver) this.first;
                Intent receivedIntent = (Intent) this.second;
                Context context = (Context) this.third;
                boolean reportResult = this.flag;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                Objects.requireNonNull(receiver);
                try {
                    // A broadcast carrying an Intent under "wrapped_intent" is handled as that
                    // inner Intent; any other extra, or none, falls back to the received Intent.
                    Parcelable parcelableExtra = receivedIntent.getParcelableExtra("wrapped_intent");
                    if (parcelableExtra instanceof Intent) {
                        intent = (Intent) parcelableExtra;
                    } else {
                        intent = null;
                    }
                    int resultCode = intent != null ? receiver.handleWrappedIntent(context, intent) : receiver.handleIntent(context, receivedIntent);
                    // The result code is reported only when the constructor flag was true; either
                    // way finish runs in the finally block, even if a handler throws.
                    if (reportResult) {
                        pendingResult.setResultCode(resultCode);
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            case 1:
                t5_2 handler = ((AppMeasurementDynamiteService) this.target).a.z();
                String name = (String) this.second;
                String otherName = (String) this.third;
                boolean flagValue = this.flag;
                r0_2 callback = (r0_2) this.first;
                handler.j();
                handler.k();
                zzp parcel = handler.t(false);
                handler.w(new j5_2(handler, name, otherName, parcel, flagValue, callback));
                return;
            default:
                t5_2 service = (t5_2) this.target;
                k2_2 serviceInterface = service.y;
                // With no y value the data is dropped and only a message is logged.
                if (serviceInterface == null) {
                    ((w3_2) service.v).b().A.a("Discarding data. Failed to send event to service");
                } else {
                    // The event is passed only when flag is false; otherwise null goes in its
                    // place.
                    j_2.i((zzp) this.first);
                    ((t5_2) this.target).n(serviceInterface, !this.flag ? (zzat) this.second : null, (zzp) this.first);
                    ((t5_2) this.target).v();
                }
                return;
        }
    }

    /**
     * The PendingResult goes into target, while the receiver, Intent and Context fill first,
     * second and third, so run must cast them in this same order.
     */
    public DispatchTask(MessageReceiver receiver, Intent intent, Context context, boolean z, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 0;
        this.first = receiver;
        this.second = intent;
        this.third = context;
        this.flag = z;
        this.target = pendingResult;
    }

    public DispatchTask(t5_2 service, zzp parcel, boolean z, zzat event, String str) {
        this.kind = 2;
        this.target = service;
        this.first = parcel;
        this.flag = z;
        this.second = event;
        this.third = str;
    }
}
