/* Stand-in for androidx.databinding (runtime not served): the component passed through binding calls; none is used. */
package androidx.databinding;

public interface DataBindingComponent {
}
