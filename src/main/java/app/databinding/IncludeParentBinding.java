/*
 * Abstract base that declares no views of its own and stores the included GifLogoBaseBinding,
 * which GifIncludeBinding reads, invalidates and executes through includeBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeParentBinding extends ViewDataBinding {

    @NonNull
    public final GifLogoBaseBinding includeBinding;

    public IncludeParentBinding(Object _bindingComponent, View _root, int _localFieldCount, GifLogoBaseBinding includee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBinding = includee;
    }
}
