package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class VoteItemBinding extends ItemBaseBinding {
    /**
     * -1 sets every bit, so g() reports pending changes until c() resets the flags to 0.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_vote_label, 1);
        sparseIntArray.put(R.id.tv_vote_text, 2);
    }

    public VoteItemBinding(f.l.d_2 component, View root) {
        // The array has three slots: 0 the root layout, 1 the vote label and 2 the vote text, in
        // the order viewIds assigns.
        this(component, root, ViewDataBinding.l(component, root, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private VoteItemBinding(f.l.d_2 component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (EmojiTextView) bindings[2]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Runs last, after both tags are set, so the binding starts with bit 1 marked before n()
        // runs.
        i();
    }

    public final static SparseIntArray viewIds;

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        n();
    }
}
