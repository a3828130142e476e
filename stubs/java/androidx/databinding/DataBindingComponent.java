// Stand-in for androidx.databinding.DataBindingComponent (normally generated into the app by the
// data-binding compiler; the app declares no binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
