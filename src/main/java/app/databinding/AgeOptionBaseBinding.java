/*
 * Abstract data-binding base for an option row with a radio button. It forwards the component,
 * root and count to ViewDataBinding and keeps the radio button, its container and the age label
 * for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgeOptionBaseBinding extends ViewDataBinding {

    public static final int flagNone = 0;

    public final RadioButton radioButton;

    public final RelativeLayout container;
    public final TextView ageLabel;

    /**
     * The int parameter shadows the static constant of the same name and is what reaches
     * ViewDataBinding.
     */
    public AgeOptionBaseBinding(Object component, View root, int flagNone, RadioButton rbAge,
            RelativeLayout relativeLayout, TextView tvAge) {
        super(component, root, flagNone);
        this.radioButton = rbAge;
        this.container = relativeLayout;
        this.ageLabel = tvAge;
    }
}
