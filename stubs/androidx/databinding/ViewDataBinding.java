package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for data binding's ViewDataBinding (databinding-runtime is not served): a view binding
 * over a root view that holds the lifecycle owner and the layout variables the older screens give it.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private final android.util.SparseArray<Object> variables = new android.util.SparseArray<>();

    protected ViewDataBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Holds a layout variable under its id; the stand-in's layouts have no expressions to run. */
    public boolean setVariable(int variableId, @Nullable Object value) {
        variables.put(variableId, value);
        return true;
    }

    @Nullable
    public Object getVariable(int variableId) {
        return variables.get(variableId);
    }

    /** Nothing is pending: the stand-in's layouts have no expressions. */
    public void executePendingBindings() {
    }
}
