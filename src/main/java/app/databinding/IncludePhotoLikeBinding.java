/*
 * Binds a ConstraintLayout whose only mapped child is an included layout that has its own data
 * binding. Construction maps the include into slot 1, registers it as a contained binding, tags
 * the root and invalidates. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to the included binding as well as handling this binding's own flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class IncludePhotoLikeBinding extends IncludePhotoBaseBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        // Index 0 is the view that holds the include, and the included layout's binding is placed
        // in slot 1 of the mapped array.
        INCLUDES.setIncludes(
                0,
                new String[] {"include_photo_like"},
                new int[] {1},
                new int[] {R.layout.include_photo_like});
    }

    @NonNull public final ConstraintLayout root;

    public IncludePhotoLikeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private IncludePhotoLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding, unlike the 0 used by the other
        // bindings here.
        super(bindingComponent, root, 1
                , (PhotoItemBaseBinding) bindings[1]
        );
        if (this.included != null) {
            // Registering the child makes it treat this binding as its container, so its rebind
            // requests go through this one.
            setContainedBinding(this.included);
        }
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh covers both layouts.
        this.included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.included);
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
