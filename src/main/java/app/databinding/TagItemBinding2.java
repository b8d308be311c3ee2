/*
 * Binds a tag item row. The constructor maps six slots from the root and five ids, passes the item
 * container, the title, the body and two bubble views to ContactItemBaseBinding, then tags the
 * root and invalidates. With no variables or observed fields, executeBindings only clears the
 * dirty flags, so this binding sets no text or visibility on those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

public class TagItemBinding2 extends ContactItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.viewBubble1, 1);
        VIEWS.put(R.id.viewBubble2, 2);
        VIEWS.put(R.id.cl_item, 3);
        VIEWS.put(R.id.tv_tag_title, 4);
        VIEWS.put(R.id.tv_tag_body, 5);
    }

    @NonNull
    public final ConstraintLayout root;

    public TagItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root, and 1 to 5 follow the order listed in VIEWS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS));
    }

    private TagItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in the order 3, 5, 4, 1, 2: cl_item, then tv_tag_body,
        // tv_tag_title and the two bubbles. So the body text view comes before the title in its
        // parameter list.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[1]
                , (View) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor then leaves the value at 1.
     */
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
