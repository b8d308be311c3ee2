/*
 * Data-binding class with no variables for a chat image layout. The constructor maps nine view
 * slots and hands eight of them to ClipBlurBaseBinding. dirtyFlags stays nonzero from
 * invalidateAll, which sets it and schedules a rebind, until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;
import com.tordatix.helium.customviews.RealtimeBlurView;

public class ChatImageBinding extends ClipBlurBaseBinding {
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slots 1 to 8 are filled
     * from here, and slot 0 holds the RelativeLayout that is read into rootLayout3.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.chatContainer, 1);
        viewIds.put(R.id.iconClipCircleView, 2);
        viewIds.put(R.id.ivImage, 3);
        viewIds.put(R.id.ivBlurred, 4);
        viewIds.put(R.id.progress, 5);
        viewIds.put(R.id.big, 6);
        viewIds.put(R.id.small, 7);
        viewIds.put(R.id.center, 8);
    }

    public final RelativeLayout rootLayout3;
    /**
     * A nonzero value means a rebind is pending; the three binding methods read and write it
     * inside synchronized (this).
     */
    public long dirtyFlags;
    public ChatImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private ChatImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 8 as bgView and slot 5 as its rootLayout, so that rootLayout is
        // not rootLayout3; slots 6 and 7 are passed but the base does not keep them.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (View) bindings[8], (FrameLayout) bindings[1], (ClipRectangleGroupView) bindings[2], (RealtimeBlurView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[5], (ImageView) bindings[7]);
        dirtyFlags = -1L;
        rootLayout3 = (RelativeLayout) bindings[0];
        rootLayout3.setTag(null);
        // Tags the root view with this binding so the binding can be fetched from the view later.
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
