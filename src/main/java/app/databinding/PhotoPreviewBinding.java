/*
 * Binds the fragment_image_confirm photo preview layout for data binding. The photo, rotate, send
 * and cancel views are mapped by ID and passed to the toolbar buttons base, while the root
 * constraint layout is kept here. Static bind and inflate go through DataBindingUtil, and a single
 * dirty flag records a pending rebind that only needs clearing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tordatix.helium.R;

public class PhotoPreviewBinding extends ToolbarButtonsBaseBinding {

    public static final SparseIntArray viewIdMap;

    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
    viewIdMap = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor.
        viewIdMap.put(R.id.iv_photo, 1);
        viewIdMap.put(R.id.btnRotate, 2);
        viewIdMap.put(R.id.btn_send, 3);
        viewIdMap.put(R.id.btnCancel, 4);
}

    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the tagged root at 0 and four views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is cancel from slot 4, rotate from 2, send from 3 and photo from 1; swapping
        // slots would fail a cast or assign the wrong button.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4]
            , (ImageButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (AppCompatImageView) bindings[1]);
        dirtyFlags = -1L;
        // The root constraint layout comes from slot 0 through its layout tag.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets the binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Queues executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression updates a view, so clearing the flag is the entire rebind.
            this.dirtyFlags = 0;
        }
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

    /**
     * Binds an inflated fragment_image_confirm through DataBindingUtil's mapper, which checks the root's
     * layout/fragment_image_confirm_0 tag.
     */
    public static PhotoPreviewBinding bind(View view) {
        // The cast throws ClassCastException if the mapper returns another binding class for this
        // layout.
        return (PhotoPreviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_image_confirm);
    }

    public static PhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return type lets DataBindingUtil's result be returned without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_image_confirm, parent, attachToParent);
    }
}
