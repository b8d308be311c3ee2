/*
 * Binds a ConstraintLayout row with a status label, a progress bar and an included layout that is
 * bound through a plain view binding. The constructor maps four slots, wraps the include with
 * MapAddressBinding.bind, tags the root and invalidates. There are no variables, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class NotDeliveredBinding2 extends NotDeliveredBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.include_layout, 1);
        VIEWS.put(R.id.actvNotDelivered, 2);
        VIEWS.put(R.id.progress, 3);
    }

    @NonNull
    public final ConstraintLayout root;

    public NotDeliveredBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 the included layout's view, 2 the label and 3 the
        // progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private NotDeliveredBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , bindings[1] != null ? MapAddressBinding.bind((View) bindings[1]) : null
                , (ProgressBar) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a rebind.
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
     * Every bit is set at first, so the binding counts as pending until the first executeBindings.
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
