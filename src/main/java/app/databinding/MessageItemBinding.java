/*
 * Concrete data binding for a message item layout with no variables. The public constructor has
 * mapBindings gather the views into an array by id, and the private one hands them to
 * ItemBaseBinding2 and tags the root with this binding. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it because
 * there is nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class MessageItemBinding extends ItemBaseBinding2 {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which is why 8 slots are requested for 7 ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so the binding counts as pending before its first invalidateAll. Every read
     * and write of this flag holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not in slot order. For
        // example, actvNotDelivered sits in slot 6 and goes first, and cl_item in slot 3 goes
        // second.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4],
                (View) bindings[1], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and storing this binding under R.id.dataBinding lets the binding
        // be found again from its root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.viewBubble1, 1);
        sViewsWithIds.put(R.id.viewBubble2, 2);
        sViewsWithIds.put(R.id.cl_item, 3);
        sViewsWithIds.put(R.id.tv_tag_title, 4);
        sViewsWithIds.put(R.id.tv_tag_body, 5);
        sViewsWithIds.put(R.id.actvNotDelivered, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
