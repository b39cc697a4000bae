/*
 * Carries activity-result events on one shared flow: sendActivityResult emits without suspending,
 * and activityResults returns a read-only view of that flow.
 */
package app.action;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;


public final class ActionBus implements ActivityResultSource {

    public final MutableSharedFlow<ActivityResultSource.ActivityResultEvent> events;
    public final SharedFlow<ActivityResultSource.ActivityResultEvent> eventFlow;

    public ActionBus() {
        // With no replay, collectors see only later events, and events sent with no collector are
        // dropped; tryEmit fails only once the Integer.MAX_VALUE buffer is full.
        events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        eventFlow = FlowKt.asSharedFlow(events);
    }

    @Override
    public SharedFlow<ActivityResultSource.ActivityResultEvent> activityResults() {
        return eventFlow;
    }

    @Override
    public void sendActivityResult(ActivityResultSource.ActivityResultEvent event) {
        if (!events.tryEmit(event)) {
            throw new IllegalStateException("Cannot emit " + event);
        }
    }


}
