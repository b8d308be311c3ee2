/*
 * Abstract base that forwards construction to ViewDataBinding and keeps the status label and the
 * view binding of an included address layout. The progress bar argument is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NotDeliveredBaseBinding extends ViewDataBinding {

    public final AppCompatTextView label;

    public final MapAddressBinding includedLayout;

    public NotDeliveredBaseBinding(Object component, View root, int flagNone,
            AppCompatTextView actvDelivered, MapAddressBinding includeLayout,
            ProgressBar progress) {
        super(component, root, flagNone);
        this.label = actvDelivered;
        this.includedLayout = includeLayout;
    }
}
