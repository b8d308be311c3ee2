/*
 * Binds a not-delivered status layout. The status text and the progress bar come from the ID
 * table, and the included body text view is wrapped by BodyTextBinding.bind; all three are then
 * passed to the progress status base. Dirty tracking is a single flag, raised on invalidation and
 * cleared on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tordatix.helium.R;

public class NotDeliveredBinding extends ProgressStatusBinding {

    public static final SparseIntArray viewIdMap;

    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_layout, 1);
        viewIdMap.put(R.id.actvNotDelivered, 2);
        viewIdMap.put(R.id.progress, 3);
    }

    public NotDeliveredBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the tagged root at 0 and three views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private NotDeliveredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the text comes from slot 2, the include from
        // slot 1 and the progress bar from slot 3. A missing include gives the base a null
        // includeBinding.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                bindings[1] != null ? BodyTextBinding.bind((View) bindings[1]) : null,
                (ProgressBar) bindings[3]);
        dirtyFlags = -1L;
        // The root constraint layout is found through its layout tag in slot 0.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Raises the dirty flag and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
