/* Stand-in for androidx.databinding (runtime not served): asks each module's mapper in turn. */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    /**
     * Appends every mapper given; the library skips a mapper class it already holds and also adds
     * that mapper's collected dependencies.
     */
    public void addMapper(DataBinderMapper mapper) {
        mappers.add(mapper);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }
}
