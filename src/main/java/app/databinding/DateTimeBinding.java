/*
 * Binds a row that has a date-time label and a ViewStub. The constructor maps the views into
 * slots, wraps the stub in a proxy linked back to this binding, and tags the root. executeBindings
 * then clears the dirty flags and flushes the binding of the stub's layout, if the stub has been
 * inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordatix.helium.R;

public class DateTimeBinding extends DateTimeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @NonNull
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.actvDateTime, 1);
        VIEWS.put(R.id.viewStub, 2);
    }

    @NonNull
    public final ConstraintLayout root;

    public DateTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the ConstraintLayout root, 1 is the label (actvDateTime) and
        // 2 is the ViewStub.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private DateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub at slot 2 is wrapped in a new ViewStubProxy before it reaches the superclass.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[2]));
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The proxy uses this containing binding when the stub is inflated to bind the inflated
        // layout, so the link must exist before any inflation.
        this.stub.setContainingBinding(this);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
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
        // getBinding stays null until the stub is inflated with a data-binding layout, so nothing
        // is flushed before then.
        ViewDataBinding stubBinding = this.stub.getBinding();
        if (stubBinding != null) {
            stubBinding.executePendingBindings();
        }
    }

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
