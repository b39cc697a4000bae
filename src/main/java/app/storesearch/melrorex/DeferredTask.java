/*
 * Runs one of two deferred jobs selected by type, reading target and position differently for
 * each. Type 0 reads target as a RecyclerView and position as a list position; every other type
 * reads target as a TargetRegistry and position as the ID of a target to remove.
 */
package app.storesearch.melrorex;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.changestore.StoreUiMapper;
import kotlin.jvm.internal.Intrinsics;
import app.handle.RequestHandle;
import app.target.Target;
import app.target.TargetRegistry;

import com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment;

import java.util.Iterator;

import kotlin.reflect.KProperty;

public final class DeferredTask implements Runnable {
    // 0: scroll a list to a position; any other value: release a target.
    public final int type;

    /**
     * Cast by type when the task runs, so pairing the wrong type with a target fails there with
     * ClassCastException.
     */
    public final Object target;

    public final int position;

    public DeferredTask(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int position = this.position;
                KProperty<Object>[] properties = MelroRexSearchFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_run");
                recyclerView.l0(2, 1);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // With no layout manager, or one that is not a LinearLayoutManager, the position
                // is never applied and the task simply ends.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (!(manager instanceof LinearLayoutManager) ? null : manager);
                if (linearLayoutManager != null) {
                    linearLayoutManager.m1(position);
                    return;
                }
                return;
            default:
                TargetRegistry targetRegistry = (TargetRegistry) this.target;
                int targetId = this.position;
                Target target = targetRegistry.targets.get(targetId);
                // The target must exist before anything is removed; this check runs ahead of all
                // removals.
                StoreUiMapper.checkArgument(target != null, "Tried to release nonexistent target: %s", targetId);
                // The target's handles are removed from the delegate before the target itself. The
                // registry then forgets the target in both directions: targets by the given ID,
                // and targetIds by the target's own id field.
                Iterator<RequestHandle> iterator = targetRegistry.handlesByTarget.handlesFor(targetId).iterator();
                while (iterator.hasNext()) {
                    RequestHandle handle = iterator.next();
                    targetRegistry.owner.getDelegate().removeHandle(handle);
                }
                targetRegistry.owner.getDelegate().removeTarget(target);
                targetRegistry.targets.remove(targetId);
                targetRegistry.targetIds.remove(target.id);
                return;
        }
    }
}
