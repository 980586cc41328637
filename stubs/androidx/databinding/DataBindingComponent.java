// Data binding's DataBindingComponent (databinding-runtime is not served): the holder of binding
// adapters; the app's bindings use none.
package androidx.databinding;

public interface DataBindingComponent {
}
