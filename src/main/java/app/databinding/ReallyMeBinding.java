/*
 * Data-binding class with no variables for its layout. It maps eight view slots, forwards seven of
 * them to ContactItemBinding3 and keeps the root as rootLayout. dirtyFlags tracks a pending rebind
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class ReallyMeBinding extends ContactItemBinding3 {
    /**
     * Slots 1 to 7 are filled from these IDs, and slot 0 is the root ConstraintLayout that is read
     * into rootLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.ivGallery, 2);
        viewIds.put(R.id.constraintLayout2, 3);
        viewIds.put(R.id.txtPrimary, 4);
        viewIds.put(R.id.txtChat, 5);
        viewIds.put(R.id.acivReallyMe, 6);
        viewIds.put(R.id.actv_really_me_pending, 7);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;
    public ReallyMeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private ReallyMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slots 6, 7, 3, 1
        // and 2, then 5 (txtChat) before 4 (txtPrimary).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[3], (ClipRectangleGroupView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        // Assigned after the super call because Java runs the superclass constructor first;
        // invalidateAll below then sets the value to 1.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets the binding be found again from the root view through the dataBinding tag.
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
            // Read under the same lock that invalidateAll and executeBindings use, so a value set
            // on another thread is seen here.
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
