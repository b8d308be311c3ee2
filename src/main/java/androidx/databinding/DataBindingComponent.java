package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler writes this interface into each app that
 * uses data binding, with one getter per class holding instance binding adapters. The app's
 * layouts use none, so it has no members; ViewDataBinding and the app's bindings take it as the
 * (usually null) component.
 */
public interface DataBindingComponent {
}
