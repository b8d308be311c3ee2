package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageBinding2 extends MessageBaseBinding3 {

    @Nullable
    private static final ViewDataBinding.c INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        // tvMsg is slot 1. Slot 0 is the root, hence the 2 passed below.
        VIEWS.put(R.id.tvMsg, 1);
    }

    @NonNull
    public final RelativeLayout root;

    public MessageBinding2(@NonNull f.l.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private MessageBinding2(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmojiTextView) bindings[1]
        );
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        // Bind this class to the root view
        root.setTag(R.id.dataBinding, this);
        // At this point mDirtyFlags holds all ones from its initializer. i() replaces that with
        // 0x1.
        i();
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
