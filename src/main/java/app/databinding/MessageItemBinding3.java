package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageItemBinding3 extends EmojiBaseBinding {
    /**
     * Starts at -1 so every bit reads dirty, and g() reports pending changes until c() resets it
     * to 0.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.imgAvatar, 1);
        sparseIntArray.put(R.id.tvAvatar, 2);
        sparseIntArray.put(R.id.viewStub, 3);
        sparseIntArray.put(R.id.actvDateTime, 4);
    }

    public MessageItemBinding3(f.l.d_2 component, View view) {
        // The array has five slots: 0 is the root layout and 1 to 4 are the views keyed in
        // viewIds.
        this(component, view, ViewDataBinding.l(component, view, 5, null, viewIds));
    }

    // Receives the views mapped once from the layout.
    private MessageItemBinding3(f.l.d_2 component, View view, Object[] bindings) {
        // These casts must match viewIds: slot 4 is the date text, 1 the avatar image, 2 the
        // avatar text and 3 the stub.
        super(component, view, 0, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (EmojiTextView) bindings[2], new f.l.h_2((ViewStub) bindings[3]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewStub.e = this;

        view.setTag(R.id.dataBinding, this);
        i();
    }

    public final static SparseIntArray viewIds;

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        ViewDataBinding viewDataBinding = this.viewStub.b;
        if (viewDataBinding != null) {
            viewDataBinding.d();
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        n();
    }
}
