/* Stand-in for androidx.databinding (runtime not served): base of the generated binding classes. Finds the bound
 * views by tag and id, runs bindings on the main thread after a change, and observes bound LiveData while a
 * lifecycle owner is set. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final View root;
    private final LiveData<?>[] liveDatas;
    private final Observer<?>[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        pendingRebind = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        liveDatas = new LiveData[localFieldCount];
        observers = new Observer[localFieldCount];
    }

    public static class IncludedLayouts {
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Posts to the main-thread handler whatever the lifecycle state; the library skips the rebind
     * while a set lifecycle owner is below STARTED and posts through Choreographer on newer
     * platforms.
     */
    protected void requestRebind() {
        if (!pendingRebind) {
            pendingRebind = true;
            HANDLER.post(rebindRunnable);
        }
    }

    /** Property callbacks are not offered, so there is nobody to notify. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Stores the binding as the view's plain tag, replacing any other; the library keeps it under
     * the keyed tag R.id.dataBinding.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < liveDatas.length; i++) {
            LiveData<?> liveData = liveDatas[i];
            liveDatas[i] = null;
            updateLiveDataRegistration(i, liveData);
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveDatas[localFieldId] == liveData) return false;
        if (liveDatas[localFieldId] != null && observers[localFieldId] != null) {
            removeObserver(liveDatas[localFieldId], observers[localFieldId]);
        }
        liveDatas[localFieldId] = liveData;
        observers[localFieldId] = null;
        if (liveData != null && lifecycleOwner != null) {
            Observer<Object> observer = value -> {
                if (onFieldChange(localFieldId, liveData, 0)) requestRebind();
            };
            observers[localFieldId] = observer;
            observe(liveData, observer);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> void observe(LiveData<T> liveData, Observer<?> observer) {
        liveData.observe(lifecycleOwner, (Observer<T>) observer);
    }

    @SuppressWarnings("unchecked")
    private <T> void removeObserver(LiveData<T> liveData, Observer<?> observer) {
        liveData.removeObserver((Observer<T>) observer);
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Views tagged "layout/..._N" (the root) or "binding_N" go to slot N; other views by their id. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument is ignored, so an included layout fills its slot only as a view
        // found by tag or id, not as the nested binding the library creates.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        if (text.startsWith("layout") || text.startsWith("binding_")) {
            bindings[Integer.parseInt(text.substring(text.lastIndexOf('_') + 1))] = view;
        } else if (viewsWithIds != null && viewsWithIds.get(view.getId(), -1) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
