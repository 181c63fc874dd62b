/* Stand-in for androidx.databinding (runtime not served): maps an inflated layout to its binding class. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
