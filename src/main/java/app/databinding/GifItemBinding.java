/*
 * Binds a layout that includes include_item_gify and passes that included binding to
 * SecondaryBaseBinding. This class then drives it: invalidation, execution and the pending check
 * all cover the include alongside this binding's own dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GifItemBinding extends SecondaryBaseBinding {
    /**
     * Slot 0 is the LinearLayout that contains the include, and slot 1 receives the include's
     * binding.
     */
    public static final ViewDataBinding.IncludedLayouts includeIds = new ViewDataBinding.IncludedLayouts(2);
    static {
        includeIds.setIncludes(0, new String[]{"include_item_gify"}, new int[] {1 }, new int[]{ R.layout.include_item_gify });
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public GifItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeIds, null));
    }
    private GifItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (GifLogoBaseBinding) bindings[1]);
        dirtyFlags = -1L;
        // includeBinding is not declared in this class, so it comes from the superclass after the
        // super call.
        if (includeBinding != null) {
            setContainedBinding(includeBinding);
        }
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work after this binding's flag has been cleared.
        executeBindingsOn(includeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (includeBinding.hasPendingBindings())
            return true;
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report a pending rebind.
            dirtyFlags = 2L;
        }
        includeBinding.invalidateAll();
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
