/*
 * Binds a linear layout whose only content is an included include_photo_like layout with its own
 * data binding. invalidateAll, hasPendingBindings and executeBindings each also act on that
 * included binding, so parent and child are invalidated, queried and rebound together.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class PhotoLikeIncludeBinding extends IncludeWrapperBinding {

    public static final ViewDataBinding.IncludedLayouts includeMap;

    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        includeMap = new ViewDataBinding.IncludedLayouts(2);
        // The view in slot 0 holds one include, include_photo_like, and mapBindings stores that
        // include's binding in slot 1.
        includeMap.setIncludes(0, new String[]{"include_photo_like"}, new int[]{1}, new int[]{R.layout.include_photo_like});
    }

    public PhotoLikeIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includeMap, null));
    }

    private PhotoLikeIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved here, so the whole-layout flag used in invalidateAll is
        // 2 (bit 1), leaving bit 0 free.
        super(bindingComponent, root, 1, (PhotoItemBaseBinding) bindings[1]);

        if(includeBinding != null) {
            // Registers the child as contained, so its rebind requests go through this binding and
            // both rebind in one pass.
            setContainedBinding(includeBinding);
        }
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Precondition: the include was found, since includeBinding is used without a null check
        // here and in the two methods below.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when its own flag is
        // clear.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
            return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings right after the parent's own flag is cleared.
        executeBindingsOn(includeBinding);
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
