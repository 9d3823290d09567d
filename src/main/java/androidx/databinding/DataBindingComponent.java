package androidx.databinding;

/** The data binding component that the binding compiler generates; the app's binding adapters are all static. */
public interface DataBindingComponent {
}
