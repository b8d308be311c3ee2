/*
 * Concrete GifLogoBaseBinding with no variables. It maps three view slots, passes them to the
 * base, and keeps dirtyFlags nonzero from invalidateAll until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifLogoBinding extends GifLogoBaseBinding {
    /**
     * iv_gify goes to slot 1 and imgLogo to slot 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray idsMap;
    static {
        idsMap = new SparseIntArray();
        idsMap.put(R.id.iv_gify, 1);
        idsMap.put(R.id.imgLogo, 2);
    }
    public long dirtyFlags;
    public GifLogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idsMap));
    }
    private GifLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the base's parameter order, so iconLeft gets the
        // imgLogo view and iconRight gets the iv_gify view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
        // This is set before invalidateAll runs, and invalidateAll then replaces it with 1.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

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
