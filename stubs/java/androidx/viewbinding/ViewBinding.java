/* Stand-in for androidx.viewbinding (the data-binding runtime is not served): a binding that owns a root view. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
