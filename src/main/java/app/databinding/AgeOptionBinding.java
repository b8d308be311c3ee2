/*
 * Concrete binding for the option row. It maps the inflated view tree into slots, hands them to
 * the base class, tags the root so the binding can be found from the view, and tracks pending work
 * with one dirty-flag word. The layout has no variables or observed fields, so executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class AgeOptionBinding extends AgeOptionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.tv_age, 1);
        VIEWS.put(R.id.rb_age, 2);
    }

    public AgeOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 holds the root RelativeLayout, 1 the age label and 2 the radio
        // button, matching VIEWS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private AgeOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to a nonzero value and asks for a rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set (-1), so the binding reports pending work even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change needs a rebind.
        return false;
    }
}
