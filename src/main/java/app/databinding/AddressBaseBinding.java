/*
 * Abstract data-binding base that keeps the view binding of an included map-address layout, which
 * a subclass binds and passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddressBaseBinding extends ViewDataBinding {

    // views
    public final MapAddressBinding mapBinding;

    public AddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MapAddressBinding mapBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapBinding = mapBinding;
    }
}
