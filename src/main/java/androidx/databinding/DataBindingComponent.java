package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app. This app's binding classes
 * use only the library's static binding adapters, so no adapter instance is asked of it.
 */
public interface DataBindingComponent {
}
