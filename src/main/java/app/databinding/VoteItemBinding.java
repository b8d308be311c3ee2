/*
 * Data-binding class for a vote item with a label and a text view. The constructor maps the views
 * once, gives them to ItemBaseBinding, tags the root with this binding and schedules a rebind. The
 * layout has no variables or observed fields, so binding work comes down to clearing a single
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class VoteItemBinding extends ItemBaseBinding {
    /**
     * Nonzero from the start, so a pending binding is reported until executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_vote_label, 1);
        sparseIntArray.put(R.id.tv_vote_text, 2);
    }

    public VoteItemBinding(DataBindingComponent component, View root) {
        // Asks for three slots: the root ConstraintLayout in slot 0, then the label and text views
        // from viewIds in slots 1 and 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private VoteItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (EmojiTextView) bindings[2]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    public final static SparseIntArray viewIds;

    @Override
    public void executeBindings() {
        // Only the flag is reset, because this layout has nothing else to bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it at once.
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
