/*
 * Data-binding base for a row that holds one CheckBox. Subclasses pass the binding component, root
 * and local field count straight to ViewDataBinding and supply the CheckBox.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public final CheckBox nameCheckBox;

    public CheckBoxItemBinding(Object bindingComponent, View root, int localFieldCount,
                               CheckBox nameCheckBox) {
        super(bindingComponent, root, localFieldCount);
        this.nameCheckBox = nameCheckBox;
    }
}
