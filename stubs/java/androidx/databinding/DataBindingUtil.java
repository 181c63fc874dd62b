/* Stand-in for androidx.databinding (runtime not served): inflates a layout and binds it through the project's
 * mapper (androidx.databinding.DataBinderMapperImpl, written in the project as the binding compiler would). */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        int index = attachToParent && parent != null ? parent.getChildCount() : -1;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(component, index >= 0 ? parent.getChildAt(index) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper.getDataBinder(component, root, layoutId);
    }
}
