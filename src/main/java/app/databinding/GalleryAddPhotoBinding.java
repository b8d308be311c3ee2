/*
 * Data-binding class with no variables for an add-photo row. It maps four view slots and passes
 * them to TextPanelBaseBinding. dirtyFlags reports whether a rebind scheduled by invalidateAll has
 * yet been run by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class GalleryAddPhotoBinding extends TextPanelBaseBinding {
    /**
     * Slots 1 to 3 are filled from these IDs, and slot 0 is the root ConstraintLayout, which the
     * base keeps as rootLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivGallery, 1);
        viewIds.put(R.id.tv_add_photo, 2);
        viewIds.put(R.id.divider, 3);
    }

    public long dirtyFlags;
    public GalleryAddPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private GalleryAddPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's parameter order rather than slot order: the root, then
        // the divider from slot 3, the image from slot 1 and the text from slot 2.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1L;
        // rootLayout was assigned by the base constructor above, so it already holds slot 0 here.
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
