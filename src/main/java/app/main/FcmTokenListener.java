/*
 * Completion listener for a task that returns a string. On success it stores the result as the
 * device token in the preferences held by the main activity's repository; on failure it does
 * nothing.
 */
package app.main;

import app.domain.repository.AlnovanRepository;
import app.prefs.AppPreferences;
import app.storage.AlnovanStore;

import com.torronor.majica.main.BaseMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final BaseMainActivity activity;

    public FcmTokenListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        BaseMainActivity mainActivity = activity;
        // These checks throw NullPointerException naming the parameter if the activity or the task
        // is null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            String result = task.getResult();
            AlnovanRepository alnovanRepository =
                    mainActivity.getMainViewModel().getState().getRepository();
            // A null result is stored as an empty string, so this listener never writes null to
            // the token preference.
            String str = result == null ? "" : result;
            // Assumes the repository is a AlnovanStore; any other implementation throws
            // ClassCastException.
            AlnovanStore alnovanStore = (AlnovanStore) alnovanRepository;
            // Throws NullPointerException if the repository is null, since the cast alone lets
            // null through.
            Objects.requireNonNull(alnovanStore);
            AppPreferences prefs = alnovanStore.prefs;
            // Stores the token through the delegated property at index 14.
            prefs.deviceTokenDelegate.setValue(prefs, AppPreferences.delegatedProperties[14], str);
        }
    }
}
