package androidx.databinding;

/**
 * The data-binding compiler writes this interface into each app, with a getter for each binding
 * adapter instance that the app's layouts use; these layouts use none.
 */
public interface DataBindingComponent {
}
