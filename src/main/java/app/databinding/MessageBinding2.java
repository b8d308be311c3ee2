/*
 * Binds a RelativeLayout that holds one message text view. The constructor maps the root into slot
 * 0 and the message into slot 1, clears the root's tag, registers itself on the view and
 * invalidates. With no variables or observed fields, executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageBinding2 extends MessageBaseBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.tvMsg, 1);
    }

    @NonNull
    public final RelativeLayout root;

    public MessageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: one for the root and one for tvMsg, as listed in VIEWS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private MessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmojiTextView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain view tag. The keyed tag set next is separate, and it is what
        // identifies this binding.
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1, so hasPendingBindings returns true until the scheduled rebind
        // runs executeBindings.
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
     * All 64 bits are set, which is -1; that value is nonzero and so counts as pending.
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
