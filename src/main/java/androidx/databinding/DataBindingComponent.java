package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for the app. None of the app's binding
 * adapters is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
