/*
 * Binds a vote row. The constructor maps three slots, passes the root layout, the label and the
 * text to VoteBaseBinding, clears the root's tag, registers itself on the view and invalidates. It
 * declares no variables or observed fields, so executeBindings only resets the dirty flags.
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
import com.vanniktech.emoji.EmojiTextView;

public class VoteBinding extends VoteBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.tv_vote_label, 1);
        VIEWS.put(R.id.tv_vote_text, 2);
    }

    public VoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 is tv_vote_label and slot 2 is tv_vote_text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private VoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (EmojiTextView) bindings[2]
        );
        // this.root is the base class field, set from slot 0; the bare root used below is the
        // constructor's View argument.
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings clears them.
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
     * Starts as -1, with every bit set, so a fresh binding already reports pending work.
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
