/*
 * Abstract data-binding base that keeps the data binding of one included photo item layout, so
 * subclasses can pass invalidation and rebinds on to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeWrapperBinding extends ViewDataBinding {

    // views
    public final PhotoItemBaseBinding includeBinding;

    public IncludeWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoItemBaseBinding includeBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBinding = includeBinding;
    }
}
