// Stand-in for the data-binding runtime's DataBindingComponent (renamed e).
package androidx.databinding;

public interface e {
}
