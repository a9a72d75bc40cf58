package androidx.databinding;

/**
 * The component that the data-binding compiler generates for the app. The app's binding adapters
 * are all static, so the component carries no adapter getters; bindings only pass it along.
 */
public interface DataBindingComponent {
}
