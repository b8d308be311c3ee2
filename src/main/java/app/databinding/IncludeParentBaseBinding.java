/*
 * Abstract base that stores one included MapAddressBinding, passed in by a subclass, as the public
 * field includeBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeParentBaseBinding extends ViewDataBinding {

    @NonNull
    public final MapAddressBinding includeBinding;

    public IncludeParentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MapAddressBinding included) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBinding = included;
    }
}
