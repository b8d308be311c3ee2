/*
 * Binds a chat icon layout for data binding: the container, the clip view and the image are mapped
 * by ID into a four-slot array and passed to the chat container base, while the root relative
 * layout is kept here. One dirty flag marks a pending rebind, and since no expression runs, a
 * rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class ChatIconBinding extends ChatContainerBinding {

    public static final SparseIntArray viewIdMap;

    // views
    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.chatContainer, 1);
        viewIdMap.put(R.id.iconClipCircleView, 2);
        viewIdMap.put(R.id.ivImage, 3);
    }

    public ChatIconBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the tagged root and 1 to 3 from the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ChatIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout holds a FrameLayout, a clip rectangle group view and an
        // ImageView under those three IDs.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]
                                    , (ClipRectangleGroupView) bindings[2]
                                    , (ImageView) bindings[3]);
        dirtyFlags = -1L;
        // Slot 0 is found through the root's layout tag rather than by ID.
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root.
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
        // Posts the rebind for a later frame instead of doing it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings takes to clear the flag.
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
