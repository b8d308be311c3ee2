package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;

/**
 * Binds a checkbox name item from one tagged view at index 1 plus the root at index 0.
 */
public class NameItemBinding extends CheckBoxItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public NameItemBinding(f.l.d_2 bindingComponent, View root) {
        // 2 is the bindings array size: the root plus the single tv_name entry.
        this(bindingComponent, root,
                ViewDataBinding.l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NameItemBinding(f.l.d_2 bindingComponent, View root, Object[] bindings) {
        // The view registered as tv_name at index 1 must be a CheckBox, or this cast throws.
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called only after every field is set. It leaves mDirtyFlags at 1 and then calls n().
        i();
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
