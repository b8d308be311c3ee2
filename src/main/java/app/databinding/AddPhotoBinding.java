/*
 * Binds the add-photo panel layout for data binding: four child views are found through the ID
 * table and handed to the shared text-panel base, together with the root from slot 0. A single
 * dirty flag is raised by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tordatix.helium.R;

/**
 * Adds only dirty tracking on top of the base class, which keeps the views themselves.
 */
public class AddPhotoBinding extends TextPanelsBaseBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor casts.
        viewIdMap.put(R.id.ivGallery, 1);
        viewIdMap.put(R.id.tv_add_photo, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.tv_verification_photo_instruction, 4);
    }

    public AddPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the tagged root and slots 1 to 4 come
        // from the ID table, and a view that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private AddPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views in its own order: root from slot 0, the plain View from slot 3, the
        // image from slot 1 and text views from slots 2 and 4; a slot holding another view type
        // fails the cast.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]);
        // invalidateAll at the end of the constructor overwrites this with 1.
        dirtyFlags = -1L;
        // root layout field of the base binding
        rootLayout.setTag(null);
        // Tagging the root with this binding lets data binding find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this object's lock, so the flag raised here is
        // seen by hasPendingBindings and executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for executeBindings on a later frame instead of running it now.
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
            // No expression updates a view, so clearing the flag is the whole rebind, and
            // hasPendingBindings then reports false until the next invalidateAll.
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
}
