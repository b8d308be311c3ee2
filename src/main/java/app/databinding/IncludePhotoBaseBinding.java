/*
 * Abstract base that forwards construction to ViewDataBinding and keeps the binding of an included
 * photo item layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludePhotoBaseBinding extends ViewDataBinding {

    public final PhotoItemBaseBinding included;

    public IncludePhotoBaseBinding(Object component, View root, int flagNone,
            PhotoItemBaseBinding photoItem) {
        super(component, root, flagNone);
        this.included = photoItem;
    }
}
