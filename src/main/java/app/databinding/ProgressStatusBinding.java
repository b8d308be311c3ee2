/*
 * Abstract data-binding base for a status row with a text view and an included body text layout.
 * Subclasses pass the views in, and the base keeps the text and the include's view binding as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressStatusBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView statusText;
    public final BodyTextBinding includeBinding;

    public ProgressStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView statusText, BodyTextBinding includeBinding, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.includeBinding = includeBinding;
    }
}
