/*
 * Abstract base that carries the BodyTextBinding of an included layout. That binding is null when
 * the include was not found, as IncludeLayoutBinding2 allows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHostBinding extends ViewDataBinding {

    @Nullable
    public final BodyTextBinding includeBinding;

    public IncludeHostBinding(Object _bindingComponent, View _root, int _localFieldCount, BodyTextBinding includee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBinding = includee;
    }
}
