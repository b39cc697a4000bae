package app.action;

import kotlinx.coroutines.flow.SharedFlowImpl;

import app.signin.SignInSupportUtils;
import app.util2.AppUtils;
import flow.EventFlow;
import flow.MutableEventFlow;
import flow.StateEventFlow;

/**
 * Passes activity results to collectors of activityResults(). The fields events and eventFlow are
 * both built from the same flow.
 */
public final class ActionBus implements ActivityResultSource {

    public final SharedFlowImpl events;
    public final StateEventFlow eventFlow;

    public ActionBus() {
        MutableEventFlow flow = SignInSupportUtils.createSharedFlowWithDefaults(0, Integer.MAX_VALUE, null, 5);
        events = (SharedFlowImpl) flow;
        eventFlow = (StateEventFlow) AppUtils.asStateFlow(flow);
    }

    @Override
    public EventFlow<ActivityResultSource.ActivityResultEvent> activityResults() {
        return eventFlow;
    }

    @Override
    public void sendActivityResult(ActivityResultSource.ActivityResultEvent event) {
        // tryEmit does not suspend. If it refuses an event, the event is reported by an exception
        // instead of being dropped.
        if (!events.tryEmit(event)) {
            throw new IllegalStateException("Cannot emit " + event);
        }
    }


}
